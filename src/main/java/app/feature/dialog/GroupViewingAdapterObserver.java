/*
 * Watches the group viewing user list's UI model. Each update is sent to the list adapter, and any
 * error it carries is passed to the fragment's system notification view model through postError.
 * The list is submitted first, so the users shown are updated even when the same model also
 * reports an error.
 */
package app.feature.dialog;

import app.common2.ErrorViewModel;
import app.content.cell.GroupViewingUserAdapter;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewingAdapterObserver implements androidx.lifecycle.Observer {
    public final GroupViewingUserAdapter adapter;
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        androidx.recyclerview.widget.ListAdapter listAdapter = this.adapter;
        LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = this.fragment;
        // The cast expects the observed data to be a UiModel; any other type throws
        // ClassCastException here.
        LiveGroupViewingAllUserBottomSheetViewModel.UiModel uiModel = (LiveGroupViewingAllUserBottomSheetViewModel.UiModel) obj;
        LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.COMPANION;
        Intrinsics.checkNotNullParameter(listAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(liveGroupViewingAllUserBottomSheetDialogFragment, "this$0");
        // ListAdapter.submitList compares the new list with the current one before updating the
        // rows.
        listAdapter.submitList(uiModel.groupViewingUsers);
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            // getValue() reads the object held by systemNotificationViewModel; the check on the
            // next line throws if that object is null.
            Object value = liveGroupViewingAllUserBottomSheetDialogFragment.systemNotificationViewModel.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public GroupViewingAdapterObserver(GroupViewingUserAdapter adapter, LiveGroupViewingAllUserBottomSheetDialogFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
