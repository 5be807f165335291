package app.feature.dialog;

import android.content.DialogInterface;

import p.m.c.h;

public final class ResetStatusDialogListener implements DialogInterface.OnClickListener {
    public final SimpleAlertDialogFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SimpleAlertDialogFragment simpleAlertDialogFragment = this.fragment;
        int requestCode = SimpleAlertDialogFragment.REQUEST_CODE;
        h.e(simpleAlertDialogFragment, "this$0");
        // The positive tag is sent and then cleared to an empty string. An observer matching on an
        // exact tag ignores the empty value that follows.
        simpleAlertDialogFragment.getViewModel().positiveTag.l(simpleAlertDialogFragment.getDialogTag());
        simpleAlertDialogFragment.getViewModel().positiveTag.l("");
        simpleAlertDialogFragment.F1(false, false);
    }

    public ResetStatusDialogListener(SimpleAlertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
