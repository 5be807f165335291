/*
 * Shows ShareDialogViewModel UI state in the share dialog. On every emission it shows or hides the
 * progress bar according to isLoading and replaces the share list with the model's shareList.
 */
package app.feature.dialog;

import com.braterio.smash.feature.common.component.ShareDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogStateObserver implements androidx.lifecycle.Observer {
    public final ShareDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ShareDialogFragment shareDialogFragment = this.fragment;
        // The cast expects a UiModel; any other type throws ClassCastException here.
        ShareDialogViewModel.UiModel uiModel = (ShareDialogViewModel.UiModel) obj;
        ShareDialogFragment.Companion companion = ShareDialogFragment.companion;
        Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
        if (uiModel.isLoading) {
            shareDialogFragment.getBinding().progressBar.show();
        } else {
            shareDialogFragment.getBinding().progressBar.hide();
        }
        // The share list is updated on every emission, whether loading is true or false.
        shareDialogFragment.getBinding().shareListView.setItems(uiModel.shareList);
    }

    public ShareDialogStateObserver(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }
}
