package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close button handler for the share bottom sheet. It calls dismiss on the fragment no matter which
 * view was clicked.
 */
public final class ShareCloseClickListener implements View.OnClickListener {
    public final ShareBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment shareBottomSheetDialogFragment = this.fragment;
        ShareBottomSheetDialogFragment.Companion companion = ShareBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(shareBottomSheetDialogFragment, "this$0");
        shareBottomSheetDialogFragment.dismiss();
    }

    public ShareCloseClickListener(ShareBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
