/*
 * Handles a tap that adds a comment to the pick currently held by the video fragment: it logs the
 * ADD_PICK_COMMENT quick action, then hands that pick to the fragment's pick listener. When no
 * pick is current, nothing is logged and no listener is called.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

import app.tracking.event.param.PickAction;
import app.content.model.Pick;

public final class AddPickCommentClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public AddPickCommentClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        // Read once into a local so that the null check and the hand-off use the same pick.
        Pick pick = episodeVideoFragment.currentLabel;
        if (pick != null) {
            episodeVideoFragment.sendQuickAction(PickAction.ADD_PICK_COMMENT);
            EpisodeVideoFragment.PickListener pickListener = episodeVideoFragment.pickListener;
            if (pickListener != null) {
                pickListener.onPickSelected(pick);
            }
        }
    }
}
