package app.feature.dialog;

import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;

import p.m.c.h;

/**
 * Replaces the share list items with each new UI model. Unlike the share dialog state observer, it
 * does not look at isLoading.
 */
public final class ShareItemsObserver implements k.r.j0 {
    public final ShareBottomSheetDialogFragment fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        ShareBottomSheetDialogFragment shareBottomSheetDialogFragment = this.fragment;
        ShareDialogViewModel.UiModel uiModel = (ShareDialogViewModel.UiModel) obj;
        ShareBottomSheetDialogFragment.Companion companion = ShareBottomSheetDialogFragment.companion;
        h.e(shareBottomSheetDialogFragment, "this$0");
        shareBottomSheetDialogFragment.getBinding().shareListView.setItems(uiModel.shareList);
    }

    public ShareItemsObserver(ShareBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
