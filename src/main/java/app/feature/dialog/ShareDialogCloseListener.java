package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.ShareDialogFragment;

import p.m.c.h;

/**
 * Close button handler for the share dialog. Both arguments to F1 are false, as in the pick
 * tutorial close handler.
 */
public final class ShareDialogCloseListener implements View.OnClickListener {
    public final ShareDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        k.o.c.l_2 shareDialogFragment = this.fragment;
        ShareDialogFragment.Companion companion = ShareDialogFragment.companion;
        h.e(shareDialogFragment, "this$0");
        shareDialogFragment.F1(false, false);
    }

    public ShareDialogCloseListener(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }
}
