/*
 * Finishes the activity hosting an EpisodeViewerFragment when run.
 */
package app.episode.viewer.listeners;

import android.app.Activity;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class FinishActivityRunnable implements Runnable {
    public final EpisodeViewerFragment fragment;

    public FinishActivityRunnable(EpisodeViewerFragment episodeViewerFragment) {
        fragment = episodeViewerFragment;
    }

    @Override
    public final void run() {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        Activity activity = episodeViewerFragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the runnable does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
