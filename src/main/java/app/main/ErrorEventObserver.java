package app.main;

import android.content.Context;
import android.view.View;

import app.feature.dialog.AirplaneModeDialogFragment;
import app.feature.dialog.UnauthorizedErrorDialogFragment;
import app.content.model.ErrorResult;
import app.ui.snackbar.SnackbarKt;

import app.ui.callbacks.b_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.braterio.smash.R;

public final class ErrorEventObserver implements k.r.j0 {
    public final BaseActivity activity;

    @Override
    public final void d(Object value) {
        BaseActivity activity = this.activity;
        ErrorResult it = (ErrorResult) value;
        p.m.c.h.e(activity, "this$0");
        // Empty shows the airplane-mode dialog only when b_2.P0 holds for the activity; otherwise
        // it falls through to the snackbar branch below.
        if ((it instanceof ErrorResult.Empty) && b_2.P0(activity)) {
            AirplaneModeDialogFragment airplaneMode = new AirplaneModeDialogFragment();
            k.o.c.a0 supportFragmentManager = activity.H();
            p.m.c.h.d(supportFragmentManager, "supportFragmentManager");
            // The class name is used as the fragment tag.
            airplaneMode.K1(supportFragmentManager, AirplaneModeDialogFragment.class.getName());
        } else if (it instanceof ErrorResult.ApiError.Forbidden) {
            // Only Forbidden gets a dialog, whose OK click runs LogoutLambda; every other ApiError
            // subtype ends in the snackbar.
            LogoutLambda lambda = new LogoutLambda(activity);
            p.m.c.h.e(lambda, "onOkClickListener");
            UnauthorizedErrorDialogFragment error = new UnauthorizedErrorDialogFragment();
            error.onOkClickListener = lambda;
            k.o.c.a0 supportFragmentManager = activity.H();
            p.m.c.h.d(supportFragmentManager, "supportFragmentManager");
            error.K1(supportFragmentManager, UnauthorizedErrorDialogFragment.class.getName());
        } else {
            View contentView = activity.getContentView();
            p.m.c.h.d(it, "it");
            // The message text is the string resource that b_2.c0 chooses for this error.
            String string = activity.getString(b_2.c0(it));
            p.m.c.h.d(string, "getString(it.defaultMessageStringRes())");
            p.m.c.h.e(contentView, "parentView");
            p.m.c.h.e(string, "message");
            Snackbar snackbar = Snackbar.j(contentView, string, 0);
            p.m.c.h.d(snackbar, "make(parentView, message, Snackbar.LENGTH_LONG)");
            SnackbarKt.applyCommonStyle(snackbar);
            p.m.c.h.e(snackbar, "<this>");
            Context messageContext = snackbar.e;
            p.m.c.h.d(messageContext, "context");
            // Set after applyCommonStyle, so this colour overrides whatever message colour that
            // style applied.
            int messageColor = b_2.z0(messageContext, android.R.attr.textColorPrimary, null, false, 6);
            ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setTextColor(messageColor);
            SnackbarKt.setBackgroundTint(snackbar, R.color.error_snackbar_background);
            p.m.c.h.e(snackbar, "<this>");
            Context actionContext = snackbar.e;
            p.m.c.h.d(actionContext, "context");
            int actionColor = b_2.z0(actionContext, android.R.attr.textColorPrimary, null, false, 6);
            ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView().setTextColor(actionColor);
            // Stored before it is shown, so the activity always holds the most recent snackbar.
            activity.snackbar = snackbar;
            snackbar.k();
        }
    }

    public ErrorEventObserver(BaseActivity activity) {
        this.activity = activity;
    }
}
