/*
 * Handles a button of the simple alert dialog: it publishes the dialog's tag on the view model's
 * positiveTag, resets positiveTag to an empty string, and then dismisses the dialog.
 */
package app.feature.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ResetStatusDialogListener implements DialogInterface.OnClickListener {
    public final SimpleAlertDialogFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SimpleAlertDialogFragment simpleAlertDialogFragment = this.fragment;
        int requestCode = SimpleAlertDialogFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(simpleAlertDialogFragment, "this$0");
        // The tag is written and then replaced by "" at once. Only observers notified by the first
        // write see the tag, and any later reader finds the empty string.
        simpleAlertDialogFragment.getViewModel().positiveTag.setValue(simpleAlertDialogFragment.getDialogTag());
        simpleAlertDialogFragment.getViewModel().positiveTag.setValue("");
        simpleAlertDialogFragment.dismiss();
    }

    public ResetStatusDialogListener(SimpleAlertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
