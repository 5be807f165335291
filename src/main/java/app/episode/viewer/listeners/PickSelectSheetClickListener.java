/*
 * Dismisses the pick select bottom sheet when its view is clicked.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment;

public final class PickSelectSheetClickListener implements View.OnClickListener {
    public final EpisodePickSelectBottomSheetDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodePickSelectBottomSheetDialogFragment episodePickSelectBottomSheetDialogFragment = this.fragment;
        // The clicked view is ignored, and nothing else changes beyond the dismiss.
        episodePickSelectBottomSheetDialogFragment.dismiss();
    }

    public PickSelectSheetClickListener(EpisodePickSelectBottomSheetDialogFragment episodePickSelectBottomSheetDialogFragment) {
        this.fragment = episodePickSelectBottomSheetDialogFragment;
    }
}
