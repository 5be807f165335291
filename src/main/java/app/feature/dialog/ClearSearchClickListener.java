package app.feature.dialog;

import android.content.DialogInterface;

public final class ClearSearchClickListener implements DialogInterface.OnClickListener {
    public final SimpleAlertDialogFragment fragment;

    public ClearSearchClickListener(SimpleAlertDialogFragment simpleAlertDialogFragment) {
        this.fragment = simpleAlertDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The request key is posted, then an empty string, both before dismiss; the pressed button
        // is ignored.
        fragment.getViewModel().result.setValue(fragment.getRequestKey());
        fragment.getViewModel().result.setValue("");
        fragment.dismiss();
    }
}
