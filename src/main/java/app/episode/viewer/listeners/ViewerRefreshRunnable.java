/*
 * Wraps the viewer fragment's refreshViewer call in a Runnable, so the refresh can be passed
 * wherever a Runnable is accepted; running it only refreshes that fragment.
 */
package app.episode.viewer.listeners;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class ViewerRefreshRunnable implements Runnable {
    public final EpisodeViewerFragment fragment;

    public ViewerRefreshRunnable(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void run() {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        episodeViewerFragment.refreshViewer();
    }
}
