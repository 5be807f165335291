package app.feature.dialog;

import com.braterio.smash.feature.common.component.ShareDialogFragment;

import p.m.c.h;

public final class ShareDialogStateObserver implements k.r.j0 {
    public final ShareDialogFragment fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        ShareDialogFragment shareDialogFragment = this.fragment;
        ShareDialogViewModel.UiModel uiModel = (ShareDialogViewModel.UiModel) obj;
        ShareDialogFragment.Companion companion = ShareDialogFragment.companion;
        h.e(shareDialogFragment, "this$0");
        // The progress bar follows isLoading on every update. The share list is set in both
        // states, so it is refreshed while loading too.
        if (uiModel.isLoading) {
            shareDialogFragment.getBinding().progressBar.b();
        } else {
            shareDialogFragment.getBinding().progressBar.a();
        }
        shareDialogFragment.getBinding().shareListView.setItems(uiModel.shareList);
    }

    public ShareDialogStateObserver(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }
}
