/*
 * Watches the pick share sheet's UiModel and shows its error, when present, through the fragment's
 * system notification view model.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import com.braterio.smash.feature.episode_viewer.EpisodePickShareBottomSheetDialogFragment;

public final class PickShareResultObserver implements Observer {
    public final EpisodePickShareBottomSheetDialogFragment fragment;

    public PickShareResultObserver(EpisodePickShareBottomSheetDialogFragment episodePickShareBottomSheetDialogFragment) {
        this.fragment = episodePickShareBottomSheetDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EpisodePickShareBottomSheetDialogFragment episodePickShareBottomSheetDialogFragment = this.fragment;
        EpisodePickShareViewModel.UiModel uiModel = (EpisodePickShareViewModel.UiModel) obj;
        ErrorResult error = uiModel.error;
        // Updates without an error are ignored entirely.
        if (error != null) {
            // The delegate is read only when an error arrives. Its value is cast to
            // ErrorViewModel, so the delegate must yield that type.
            Object value = episodePickShareBottomSheetDialogFragment.systemNotificationViewModelDelegate.getValue();
            ((ErrorViewModel) value).show(error);
        }
    }
}
