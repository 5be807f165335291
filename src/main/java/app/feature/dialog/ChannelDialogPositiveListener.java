/*
 * Runs the unauthorized-error fragment's OK callback when a dialog button is pressed, whichever
 * button it was.
 */
package app.feature.dialog;

import android.content.DialogInterface;

public final class ChannelDialogPositiveListener implements DialogInterface.OnClickListener {
    public final UnauthorizedErrorDialogFragment fragment;

    public ChannelDialogPositiveListener(UnauthorizedErrorDialogFragment unauthorizedErrorDialogFragment) {
        this.fragment = unauthorizedErrorDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The callback is read from the fragment at click time and invoked with no arguments.
        // Nothing else, such as dismissal, is done here.
        fragment.getOnOkClickListener().invoke();
    }
}
