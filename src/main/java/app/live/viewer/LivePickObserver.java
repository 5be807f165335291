/*
 * Observes UI models of the pick-select bottom sheet and forwards any error they carry to the
 * sheet's system notification view model, which posts it; models without an error are ignored.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment;
import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import kotlin.jvm.internal.Intrinsics;

public final class LivePickObserver implements Observer {
    public final LivePickSelectBottomSheetDialogFragment dialogFragment;

    public LivePickObserver(LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment) {
        this.dialogFragment = livePickSelectBottomSheetDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment = this.dialogFragment;
        // The observed value is cast unchecked, so a value of another type throws
        // ClassCastException here.
        LivePickSelectBottomSheetViewModel.UiModel uiModel = (LivePickSelectBottomSheetViewModel.UiModel) obj;
        LivePickSelectBottomSheetDialogFragment.SelectSheetCompanion selectSheetCompanion = LivePickSelectBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(livePickSelectBottomSheetDialogFragment, "this$0");
        ErrorResult errorResult = uiModel.getError();
        if (errorResult != null) {
            // The notification view model is fetched only when there is an error to post, and the
            // null check below throws if it comes back null.
            ErrorViewModel value = livePickSelectBottomSheetDialogFragment.systemNotificationViewModel.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            value.postError(errorResult);
        }
    }
}
