package app.main;

import android.app.Dialog;

import app.feature.dialog.ForceUpdateDialogFragment;

import com.braterio.smash.feature.MainActivity;

public final class ProgressDialogObserver implements k.r.j0 {
    public final MainActivity activity;

    @Override
    public final void d(Object value) {
        MainActivity activity = this.activity;
        MainViewModel.ForceUpdateModel it = (MainViewModel.ForceUpdateModel) value;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        if (it.shouldForceUpdate) {
            ForceUpdateDialogFragment forceUpdateDialogFragment = new ForceUpdateDialogFragment();
            forceUpdateDialogFragment.I1(false);
            // The fragment is kept on the activity so that a later model with shouldForceUpdate
            // false can dismiss its dialog.
            activity.appUpdateManager = forceUpdateDialogFragment;
            k.o.c.a0 supportFragmentManager = activity.H();
            p.m.c.h.d(supportFragmentManager, "supportFragmentManager");
            forceUpdateDialogFragment.K1(supportFragmentManager, ForceUpdateDialogFragment.class.getName());
            return;
        }
        k.o.c.l_2 dialogFragment = activity.appUpdateManager;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.x0;
            // A null or non-showing dialog is left alone. appUpdateManager is not cleared here, so
            // later models check the same fragment again.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public ProgressDialogObserver(MainActivity activity) {
        this.activity = activity;
    }
}
