/*
 * Puts the player back into PLAY mode through the fragment's PlayerModeViewModel when its dialog
 * is dismissed.
 */
package app.episode.viewer.listeners;

import android.content.DialogInterface;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class ViewerPlayDismissListener implements DialogInterface.OnDismissListener {
    public final EpisodeViewerFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        // The mode is set on every dismissal, whatever mode was active before the dialog opened.
        episodeViewerFragment.getPlayerModeViewModel().setMode(PlayerMode.PLAY);
    }

    public ViewerPlayDismissListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }
}
