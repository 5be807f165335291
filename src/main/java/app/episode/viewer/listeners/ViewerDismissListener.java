/*
 * Clears the EpisodeViewerFragment's exitDialogShowing flag when the dialog it is attached to is
 * dismissed.
 */
package app.episode.viewer.listeners;

import android.content.DialogInterface;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class ViewerDismissListener implements DialogInterface.OnDismissListener {
    public final EpisodeViewerFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        // A cancelled dialog is dismissed too, so the flag is reset however the dialog closes.
        episodeViewerFragment.exitDialogShowing = false;
    }

    public ViewerDismissListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }
}
