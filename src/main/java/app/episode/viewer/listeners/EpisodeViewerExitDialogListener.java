/*
 * Dialog button handler that finishes the viewer's activity whichever button was pressed, since
 * which is never read. If the fragment is no longer attached, getActivity returns null and nothing
 * happens.
 */
package app.episode.viewer.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class EpisodeViewerExitDialogListener implements DialogInterface.OnClickListener {
    public final EpisodeViewerFragment fragment;

    public EpisodeViewerExitDialogListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
