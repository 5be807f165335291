/*
 * Dialog click handler that ignores both the dialog and the button index, shared through one
 * INSTANCE.
 */
package app.feature.dialog;

import android.content.DialogInterface;

public final class EpisodeLimitedDismissListener implements DialogInterface.OnClickListener {
    public static final EpisodeLimitedDismissListener INSTANCE = new EpisodeLimitedDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
