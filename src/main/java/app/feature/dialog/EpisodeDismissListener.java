/*
 * Dismiss listener with an empty body, shared through one stateless INSTANCE for any dialog.
 */
package app.feature.dialog;

import android.content.DialogInterface;

public final class EpisodeDismissListener implements DialogInterface.OnDismissListener {
    public static final EpisodeDismissListener INSTANCE = new EpisodeDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
