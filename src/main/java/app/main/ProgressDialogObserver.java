/*
 * Shows or dismisses a force-update dialog for MainActivity from each ForceUpdateModel. When
 * shouldForceUpdate is set, a new non-cancelable ForceUpdateDialogFragment is shown and kept in
 * activity.appUpdateManager. Otherwise, the dialog kept there is dismissed if it is showing.
 */
package app.main;

import android.app.Dialog;

import app.feature.dialog.ForceUpdateDialogFragment;

import com.braterio.smash.feature.MainActivity;

public final class ProgressDialogObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        MainViewModel.ForceUpdateModel it = (MainViewModel.ForceUpdateModel) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it.shouldForceUpdate) {
            ForceUpdateDialogFragment forceUpdateDialogFragment = new ForceUpdateDialogFragment();
            // The user cannot close it with back or an outside touch, so it stays until code
            // dismisses it, for example a later model with shouldForceUpdate false.
            forceUpdateDialogFragment.setCancelable(false);
            // Stored before show so a later false model can find it. A second true model
            // overwrites the reference, leaving the earlier dialog out of reach of this observer.
            activity.appUpdateManager = forceUpdateDialogFragment;
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            forceUpdateDialogFragment.show(supportFragmentManager, ForceUpdateDialogFragment.class.getName());
            return;
        }
        // A false model that arrives before any dialog was stored does nothing, because the field
        // is still null.
        androidx.fragment.app.DialogFragment dialogFragment = activity.appUpdateManager;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public ProgressDialogObserver(MainActivity activity) {
        this.activity = activity;
    }
}
