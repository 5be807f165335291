/*
 * Dialog click handler whose body is empty, shared through one INSTANCE since it holds no state.
 */
package app.feature.dialog;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance is enough because onClick reads nothing and changes nothing.
     */
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
