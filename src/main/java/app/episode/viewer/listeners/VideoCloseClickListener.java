/*
 * Finishes the host activity of an EpisodeVideoFragment on click, without logging anything.
 */
package app.episode.viewer.listeners;

import android.app.Activity;
import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class VideoCloseClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        Activity activity = episodeVideoFragment.getActivity();
        // A detached fragment has no activity, so the click then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    public VideoCloseClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }
}
