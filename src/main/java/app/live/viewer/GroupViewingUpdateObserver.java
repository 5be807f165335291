package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

public final class GroupViewingUpdateObserver implements Observer<GroupViewingViewModel.LeaveModel> {
    public final LiveGroupViewingUserBottomSheetDialogFragment fragment;

    public GroupViewingUpdateObserver(LiveGroupViewingUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(GroupViewingViewModel.LeaveModel model) {
        LiveGroupViewingUserBottomSheetDialogFragment fragment = this.fragment;
        Boolean left = model.left;
        // Only an explicit true counts as leaving; null and false skip it. The leave callback gets
        // the group viewing id before dismiss() runs.
        if (left != null && left) {
            fragment.onLeaveListener.onLeave(fragment.getNavArgs().groupViewingId);
            fragment.dismiss();
        }
        // The error is still shown when the same model also reports a successful leave.
        ErrorResult error = model.getError();
        if (error != null) {
            Object value = fragment.getSystemNotificationViewModel();
            ((ErrorViewModel) value).showError(error);
        }
    }
}
