/*
 * On click, marks the EpisodeViewerFragment as closing, logs a TAP close, and finishes its
 * activity.
 */
package app.episode.viewer.listeners;

import android.app.Activity;
import android.view.View;

import app.tracking.event.param.ClickMethod;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class ViewerCloseClickListener implements View.OnClickListener {
    public final EpisodeViewerFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        // closing is set before logClose and finish, so code that runs during the teardown can
        // already see it.
        episodeViewerFragment.closing = true;
        episodeViewerFragment.logClose(ClickMethod.TAP);
        Activity activity = episodeViewerFragment.getActivity();
        // If the fragment is detached, the flag and log still happen but nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }

    public ViewerCloseClickListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }
}
