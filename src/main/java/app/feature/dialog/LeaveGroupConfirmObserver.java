package app.feature.dialog;

import app.common2.LiveDataErrorHandler;
import app.content.model.Resource;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

import p.m.c.h;

/**
 * Starts the leave request only for the exact tag CONFIRM_LEAVE_GROUP_VIEWING. Any other value,
 * including an empty string, is ignored.
 */
public final class LeaveGroupConfirmObserver implements k.r.j0 {
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = this.fragment;
        String str = (String) obj;
        LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.COMPANION;
        h.e(liveGroupViewingAllUserBottomSheetDialogFragment, "this$0");
        if (h.a(str, "CONFIRM_LEAVE_GROUP_VIEWING")) {
            LiveGroupViewingAllUserBottomSheetViewModel viewModel = liveGroupViewingAllUserBottomSheetDialogFragment.getViewModel();
            // Loading is set before the job is launched, so the state reads loading even if the
            // request fails at once.
            viewModel.leaveState.l(Resource.Loading.INSTANCE);
            // errors of the leave request are reported through the same state
            LiveDataErrorHandler errorHandler = new LiveDataErrorHandler<>(viewModel.leaveState);
            b.f.a.a.a0(k.o.a.f(viewModel), errorHandler, null, new LeaveGroupViewingJob(viewModel, null), 2, null);
        }
    }

    public LeaveGroupConfirmObserver(LiveGroupViewingAllUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
