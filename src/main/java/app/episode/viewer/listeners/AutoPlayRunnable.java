/*
 * Resumes playback automatically when run. If the viewer fragment is paused in an interactive mode
 * and auto-play is not blocked, it records the tap mode as AUTO and asks the player view model to
 * switch to PLAY.
 */
package app.episode.viewer.listeners;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

import app.tracking.event.param.TapMode;

public final class AutoPlayRunnable implements Runnable {
    public final EpisodeViewerFragment fragment;

    public AutoPlayRunnable(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void run() {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        PlayerMode playerMode = episodeViewerFragment.playerMode;
        // Both flags must hold; in any other mode the run changes nothing.
        if (playerMode.isPauseMode && !episodeViewerFragment.isAutoPlayBlocked) {
            if (playerMode.isInteractive) {
                episodeViewerFragment.setTapMode(TapMode.AUTO);
                episodeViewerFragment.getPlayerViewModel().setPlayerMode(PlayerMode.PLAY);
            }
        }
    }
}
