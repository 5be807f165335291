/*
 * Opens the system airplane-mode settings screen from the fragment's activity when a dialog button
 * is pressed, ignoring which button it was.
 */
package app.feature.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class AirplaneModeClickListener implements DialogInterface.OnClickListener {
    public final AirplaneModeDialogFragment fragment;

    public AirplaneModeClickListener(AirplaneModeDialogFragment airplaneModeDialogFragment) {
        this.fragment = airplaneModeDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is pressed.
        Activity activity = fragment.requireActivity();
        activity.startActivity(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"));
    }
}
