/*
 * Handles the result of leaving group viewing. On a successful leave it calls the fragment's
 * leave-finish callback and dismisses the sheet. Any error in the same LeaveModel is then posted
 * to the system notification view model. The two checks are independent, so a model carrying both
 * success and an error does both.
 */
package app.feature.dialog;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewingStateObserver implements androidx.lifecycle.Observer {
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = this.fragment;
        // The cast expects LeaveModel emissions; any other type throws ClassCastException here.
        LiveGroupViewingAllUserBottomSheetViewModel.LeaveModel leaveModel = (LiveGroupViewingAllUserBottomSheetViewModel.LeaveModel) obj;
        LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.COMPANION;
        Intrinsics.checkNotNullParameter(liveGroupViewingAllUserBottomSheetDialogFragment, "this$0");
        Boolean bool = leaveModel.isSuccessful;
        // A null isSuccessful counts as not successful. The finish listener runs before dismiss is
        // called on the fragment.
        if (bool != null && bool.booleanValue()) {
            liveGroupViewingAllUserBottomSheetDialogFragment.getOnLeaveFinishListener().invoke();
            liveGroupViewingAllUserBottomSheetDialogFragment.dismiss();
        }
        // This check does not depend on the success branch, so the error is posted even when
        // dismiss() has already run above.
        ErrorResult errorResult = leaveModel.error;
        if (errorResult != null) {
            Object value = liveGroupViewingAllUserBottomSheetDialogFragment.systemNotificationViewModel.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public GroupViewingStateObserver(LiveGroupViewingAllUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
