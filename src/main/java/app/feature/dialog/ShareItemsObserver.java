/*
 * Puts each ShareDialogViewModel UI model's shareList into the share bottom sheet's list view.
 * Unlike ShareDialogStateObserver, it ignores isLoading and shows no progress bar.
 */
package app.feature.dialog;

import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemsObserver implements androidx.lifecycle.Observer {
    public final ShareBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ShareBottomSheetDialogFragment shareBottomSheetDialogFragment = this.fragment;
        ShareDialogViewModel.UiModel uiModel = (ShareDialogViewModel.UiModel) obj;
        ShareBottomSheetDialogFragment.Companion companion = ShareBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(shareBottomSheetDialogFragment, "this$0");
        // The items are replaced on every emission, and no other field of the UI model is read.
        shareBottomSheetDialogFragment.getBinding().shareListView.setItems(uiModel.shareList);
    }

    public ShareItemsObserver(ShareBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
