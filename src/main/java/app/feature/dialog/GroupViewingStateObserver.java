package app.feature.dialog;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

import p.m.c.h;

/**
 * Handles the leave result of the group viewing user list. Success and error are checked
 * separately, so a model carrying both runs both branches.
 */
public final class GroupViewingStateObserver implements k.r.j0 {
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = this.fragment;
        LiveGroupViewingAllUserBottomSheetViewModel.LeaveModel leaveModel = (LiveGroupViewingAllUserBottomSheetViewModel.LeaveModel) obj;
        LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.COMPANION;
        h.e(liveGroupViewingAllUserBottomSheetDialogFragment, "this$0");
        Boolean bool = leaveModel.isSuccessful;
        // A null isSuccessful counts as not successful. The finish listener runs before E1 is
        // called on the fragment.
        if (bool != null && bool.booleanValue()) {
            liveGroupViewingAllUserBottomSheetDialogFragment.onLeaveFinishListener.onFinished();
            liveGroupViewingAllUserBottomSheetDialogFragment.E1();
        }
        ErrorResult errorResult = leaveModel.error;
        if (errorResult != null) {
            Object value = liveGroupViewingAllUserBottomSheetDialogFragment.systemNotificationViewModel.getValue();
            h.d(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public GroupViewingStateObserver(LiveGroupViewingAllUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
