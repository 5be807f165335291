/*
 * Resumes playback when a dialog closes by setting the pick view model's player mode to PLAY on
 * every dismiss, without checking the current mode or why the dialog was dismissed.
 */
package app.episode.viewer.listeners;

import android.content.DialogInterface;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class ResumePlaybackDismissListener implements DialogInterface.OnDismissListener {
    public final EpisodeVideoFragment fragment;

    public ResumePlaybackDismissListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        episodeVideoFragment.getPickViewModel().setPlayerMode(PlayerMode.PLAY);
    }
}
