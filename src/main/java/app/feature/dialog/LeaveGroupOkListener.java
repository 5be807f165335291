/*
 * Handles a button of the simple alert dialog: it publishes the dialog's tag on the view model's
 * negativeTag, resets negativeTag to an empty string right after, and dismisses the dialog.
 */
package app.feature.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveGroupOkListener implements DialogInterface.OnClickListener {
    public final SimpleAlertDialogFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SimpleAlertDialogFragment simpleAlertDialogFragment = this.fragment;
        int requestCode = SimpleAlertDialogFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(simpleAlertDialogFragment, "this$0");
        // The tag is written before dismiss(), so observers receive it while the dialog still
        // exists. The second write leaves negativeTag empty for any later reader.
        simpleAlertDialogFragment.getViewModel().negativeTag.setValue(simpleAlertDialogFragment.getDialogTag());
        simpleAlertDialogFragment.getViewModel().negativeTag.setValue("");
        simpleAlertDialogFragment.dismiss();
    }

    public LeaveGroupOkListener(SimpleAlertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
