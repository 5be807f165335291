package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;

import p.m.c.h;

/**
 * Close button handler for the share bottom sheet. It calls E1 on the fragment no matter which
 * view was clicked.
 */
public final class ShareCloseClickListener implements View.OnClickListener {
    public final ShareBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        b.d.a.f.h.e shareBottomSheetDialogFragment = this.fragment;
        ShareBottomSheetDialogFragment.Companion companion = ShareBottomSheetDialogFragment.companion;
        h.e(shareBottomSheetDialogFragment, "this$0");
        shareBottomSheetDialogFragment.E1();
    }

    public ShareCloseClickListener(ShareBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
