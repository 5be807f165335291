/*
 * On click, dismisses the pick comment sheet and then forwards the same view to the fragment's
 * actionClickListener.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment;

public final class PickCommentLayoutClickListener implements View.OnClickListener {
    public final EpisodePickCommentBottomSheetDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodePickCommentBottomSheetDialogFragment episodePickCommentBottomSheetDialogFragment = this.fragment;
        // The dismiss is requested before the forwarded action runs. actionClickListener is not
        // null-checked, so it must be set by then.
        episodePickCommentBottomSheetDialogFragment.dismiss();
        episodePickCommentBottomSheetDialogFragment.actionClickListener.onClick(view);
    }

    public PickCommentLayoutClickListener(EpisodePickCommentBottomSheetDialogFragment episodePickCommentBottomSheetDialogFragment) {
        this.fragment = episodePickCommentBottomSheetDialogFragment;
    }
}
