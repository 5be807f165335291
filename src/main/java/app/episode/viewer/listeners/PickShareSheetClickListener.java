/*
 * Dismisses the pick share bottom sheet when its view is clicked.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodePickShareBottomSheetDialogFragment;

public final class PickShareSheetClickListener implements View.OnClickListener {
    public final EpisodePickShareBottomSheetDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodePickShareBottomSheetDialogFragment episodePickShareBottomSheetDialogFragment = this.fragment;
        // The clicked view is ignored, and nothing else changes beyond the dismiss.
        episodePickShareBottomSheetDialogFragment.dismiss();
    }

    public PickShareSheetClickListener(EpisodePickShareBottomSheetDialogFragment episodePickShareBottomSheetDialogFragment) {
        this.fragment = episodePickShareBottomSheetDialogFragment;
    }
}
