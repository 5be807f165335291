package app.episode.viewer.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so one shared INSTANCE serves every caller that needs this listener.
 */
public final class PickShareDismissListener implements DialogInterface.OnDismissListener {
    public static final PickShareDismissListener INSTANCE = new PickShareDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do when the sheet is dismissed.
    }
}
