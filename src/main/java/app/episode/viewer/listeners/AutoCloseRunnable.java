/*
 * Closes an EpisodeVideoFragment's pick overlay when run. It first logs an AUTO_CLOSE pick action,
 * but only if the fragment is resumed.
 */
package app.episode.viewer.listeners;

import app.tracking.event.param.PickAction;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class AutoCloseRunnable implements Runnable {
    public final EpisodeVideoFragment fragment;

    @Override
    public final void run() {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        // A null view means the fragment's layout is not created or is already destroyed, so
        // nothing is done.
        if (episodeVideoFragment.getView() != null) {
            // When the fragment is not resumed, logging is skipped but the pick is still closed.
            if (episodeVideoFragment.isResumed()) {
                episodeVideoFragment.logPickClose(PickAction.AUTO_CLOSE);
            }
            episodeVideoFragment.closePick();
        }
    }

    public AutoCloseRunnable(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }
}
