/*
 * Clears the viewer fragment's dialog-showing flag whenever a dialog is dismissed and does nothing
 * else, so later checks of that flag find no dialog open.
 */
package app.episode.viewer.listeners;

import android.content.DialogInterface;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class PlayingFlagResetDismissListener implements DialogInterface.OnDismissListener {
    public final EpisodeViewerFragment fragment;

    public PlayingFlagResetDismissListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        episodeViewerFragment.isDialogShowing = false;
    }
}
