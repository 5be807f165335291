package app.feature.dialog;

import app.common2.ErrorViewModel;
import app.content.cell.GroupViewingUserAdapter;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

import p.m.c.h;

/**
 * Pushes each user list model into the adapter and sends its error, if any, to the system
 * notification view model.
 */
public final class GroupViewingAdapterObserver implements k.r.j0 {
    public final GroupViewingUserAdapter adapter;
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        k.w.b.y listAdapter = this.adapter;
        LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = this.fragment;
        LiveGroupViewingAllUserBottomSheetViewModel.UiModel uiModel = (LiveGroupViewingAllUserBottomSheetViewModel.UiModel) obj;
        LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.COMPANION;
        h.e(listAdapter, "$adapter");
        h.e(liveGroupViewingAllUserBottomSheetDialogFragment, "this$0");
        // The list is submitted even when an error is present, so a failed load still replaces the
        // adapter contents with groupViewingUsers.
        listAdapter.w(uiModel.groupViewingUsers);
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            Object value = liveGroupViewingAllUserBottomSheetDialogFragment.systemNotificationViewModel.getValue();
            h.d(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public GroupViewingAdapterObserver(GroupViewingUserAdapter adapter, LiveGroupViewingAllUserBottomSheetDialogFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
