package app.main;

import android.view.View;

import app.ui.snackbar.SnackbarKt;

import com.google.android.material.snackbar.Snackbar;
import com.braterio.smash.R;

public final class SnackbarMessageObserver implements k.r.j0 {
    public final BaseActivity activity;

    @Override
    public final void d(Object value) {
        BaseActivity activity = this.activity;
        String message = (String) value;
        p.m.c.h.e(activity, "this$0");
        View contentView = activity.getContentView();
        p.m.c.h.d(message, "message");
        p.m.c.h.e(contentView, "parentView");
        p.m.c.h.e(message, "message");
        Snackbar snackbar = Snackbar.j(contentView, message, 0);
        p.m.c.h.d(snackbar, "make(parentView, message, Snackbar.LENGTH_LONG)");
        SnackbarKt.applyCommonStyle(snackbar);
        // Uses the success background; the error path uses the error background instead.
        SnackbarKt.setBackgroundTint(snackbar, R.color.success_snackbar_background);
        // Stored before it is shown, so the activity holds the latest snackbar and each new
        // message replaces the previous reference.
        activity.snackbar = snackbar;
        snackbar.k();
    }

    public SnackbarMessageObserver(BaseActivity activity) {
        this.activity = activity;
    }
}
