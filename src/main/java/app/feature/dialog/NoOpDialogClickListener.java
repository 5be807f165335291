/*
 * Dialog click handler that does nothing for any button, reused through the single INSTANCE since
 * it keeps no state.
 */
package app.feature.dialog;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
