package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.ShareDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close button handler for the share dialog. It calls dismiss(), as in the pick
 * tutorial close handler.
 */
public final class ShareDialogCloseListener implements View.OnClickListener {
    public final ShareDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment shareDialogFragment = this.fragment;
        ShareDialogFragment.Companion companion = ShareDialogFragment.companion;
        Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
        shareDialogFragment.dismiss();
    }

    public ShareDialogCloseListener(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }
}
