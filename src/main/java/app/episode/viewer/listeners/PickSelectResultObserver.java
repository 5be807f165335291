/*
 * Watches the pick select sheet's UiModel and shows its error, when present, through the
 * fragment's system notification view model.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment;

public final class PickSelectResultObserver implements Observer {
    public final EpisodePickSelectBottomSheetDialogFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        EpisodePickSelectBottomSheetDialogFragment episodePickSelectBottomSheetDialogFragment = this.fragment;
        EpisodePickSelectBottomSheetViewModel.UiModel uiModel = (EpisodePickSelectBottomSheetViewModel.UiModel) obj;
        ErrorResult error = uiModel.error;
        // Updates without an error are ignored entirely.
        if (error != null) {
            // The delegate is read only when an error arrives. Its value is cast to
            // ErrorViewModel, so the delegate must yield that type.
            Object value = episodePickSelectBottomSheetDialogFragment.systemNotificationViewModelDelegate.getValue();
            ((ErrorViewModel) value).show(error);
        }
    }

    public PickSelectResultObserver(EpisodePickSelectBottomSheetDialogFragment episodePickSelectBottomSheetDialogFragment) {
        this.fragment = episodePickSelectBottomSheetDialogFragment;
    }
}
