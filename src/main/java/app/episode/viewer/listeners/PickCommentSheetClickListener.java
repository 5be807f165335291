/*
 * Dismisses the pick comment bottom sheet when its view is clicked.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment;

public final class PickCommentSheetClickListener implements View.OnClickListener {
    public final EpisodePickCommentBottomSheetDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodePickCommentBottomSheetDialogFragment episodePickCommentBottomSheetDialogFragment = this.fragment;
        // Only the dismiss happens here. Unlike PickCommentLayoutClickListener, no action listener
        // is called afterwards.
        episodePickCommentBottomSheetDialogFragment.dismiss();
    }

    public PickCommentSheetClickListener(EpisodePickCommentBottomSheetDialogFragment episodePickCommentBottomSheetDialogFragment) {
        this.fragment = episodePickCommentBottomSheetDialogFragment;
    }
}
