/*
 * Renders pick-comment UI state. Each emitted model's comment list goes to the adapter, and any
 * error the model carries is shown through the error view model obtained from the fragment's
 * delegate.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.cell.PickCommentAdapter;
import app.content.model.ErrorResult;
import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment;

public final class EpisodePickCommentObserver implements Observer<Object> {
    public final PickCommentAdapter adapter;
    public final EpisodePickCommentBottomSheetDialogFragment fragment;

    public EpisodePickCommentObserver(PickCommentAdapter pickCommentAdapter, EpisodePickCommentBottomSheetDialogFragment episodePickCommentBottomSheetDialogFragment) {
        this.adapter = pickCommentAdapter;
        this.fragment = episodePickCommentBottomSheetDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EpisodePickCommentsViewModel.UiModel uiModel = (EpisodePickCommentsViewModel.UiModel) obj;
        // The list is submitted before the error check, so the comments still update when the same
        // model also carries an error.
        this.adapter.submitList(uiModel.comments);
        ErrorResult error = uiModel.error;
        if (error != null) {
            ErrorViewModel viewModel = this.fragment.systemNotificationViewModel$delegate.getValue();
            viewModel.showError(error);
        }
    }
}
