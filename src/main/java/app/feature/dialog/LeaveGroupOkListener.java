package app.feature.dialog;

import android.content.DialogInterface;

import p.m.c.h;

public final class LeaveGroupOkListener implements DialogInterface.OnClickListener {
    public final SimpleAlertDialogFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SimpleAlertDialogFragment simpleAlertDialogFragment = this.fragment;
        int requestCode = SimpleAlertDialogFragment.REQUEST_CODE;
        h.e(simpleAlertDialogFragment, "this$0");
        // The dialog tag is followed at once by an empty string. Observers that match one exact
        // tag, as LeaveGroupConfirmObserver does, ignore the empty value.
        simpleAlertDialogFragment.getViewModel().negativeTag.l(simpleAlertDialogFragment.getDialogTag());
        simpleAlertDialogFragment.getViewModel().negativeTag.l("");
        simpleAlertDialogFragment.F1(false, false);
    }

    public LeaveGroupOkListener(SimpleAlertDialogFragment fragment) {
        this.fragment = fragment;
    }
}
