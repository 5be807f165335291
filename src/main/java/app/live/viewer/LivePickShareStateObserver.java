/*
 * LiveData observer for the pick share sheet's UiModel that only reports errors. When an update
 * carries an ErrorResult, it is passed to showError on the system notification ErrorViewModel.
 * Updates without an error change nothing on screen.
 */
package app.live.viewer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LivePickShareStateObserver implements Observer {
    public final LivePickShareBottomSheetDialogFragment fragment;

    public LivePickShareStateObserver(LivePickShareBottomSheetDialogFragment livePickShareBottomSheetDialogFragment) {
        this.fragment = livePickShareBottomSheetDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LivePickShareBottomSheetDialogFragment livePickShareBottomSheetDialogFragment = this.fragment;
        LivePickShareBottomSheetViewModel.UiModel uiModel = (LivePickShareBottomSheetViewModel.UiModel) obj;
        LivePickShareBottomSheetDialogFragment.Companion companion = LivePickShareBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(livePickShareBottomSheetDialogFragment, "this$0");
        // A null error means the update has no failure to report, so nothing is shown.
        ErrorResult errorResult = uiModel.getError();
        if (errorResult != null) {
            // The view model is read through getValue() and checked for null, then cast to
            // ErrorViewModel before showError is called.
            Object value = livePickShareBottomSheetDialogFragment.systemNotificationViewModel.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).showError(errorResult);
        }
    }
}
