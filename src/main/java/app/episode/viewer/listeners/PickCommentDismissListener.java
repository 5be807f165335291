package app.episode.viewer.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so one shared INSTANCE serves every caller that needs this listener.
 */
public final class PickCommentDismissListener implements DialogInterface.OnDismissListener {
    public static final PickCommentDismissListener INSTANCE = new PickCommentDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do when the sheet is dismissed.
    }
}
