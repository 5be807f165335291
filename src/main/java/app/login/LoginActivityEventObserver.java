package app.login;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.dialog.AirplaneModeDialogFragment;
import app.content.model.ErrorResult;
import app.ui.snackbar.SnackbarKt;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginActivity;

import k.o.c.a0;
import k.r.j0;

import p.m.c.h;

/**
 * Turns each posted ErrorResult into either the airplane-mode dialog or an error snackbar on the
 * login activity.
 */
public final class LoginActivityEventObserver implements j0 {

    public final LoginActivity activity;

    public LoginActivityEventObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object value) {
        LoginActivity activity = this.activity;
        ErrorResult errorResult = (ErrorResult) value;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;

        h.e(activity, "this$0");
        // Empty shows the dialog only when P0 holds. Otherwise it falls through to the snackbar
        // like any other error.
        if (errorResult instanceof ErrorResult.Empty && b.d.a.f.b.b_2.P0(activity)) {
            AirplaneModeDialogFragment dialog = new AirplaneModeDialogFragment();
            a0 fragmentManager = activity.H();
            h.d(fragmentManager, "supportFragmentManager");
            dialog.K1(fragmentManager, AirplaneModeDialogFragment.class.getName());
        } else {
            ViewDataBinding binding = activity.binding;
            // A missing binding fails through h.l rather than showing nothing.
            if (binding == null) {
                h.l("binding");
                throw null;
            }
            View view = binding.A;
            h.d(view, "binding.root");
            h.d(errorResult, "it");
            String message = activity.getString(b.d.a.f.b.b_2.c0(errorResult));
            h.d(message, "getString(it.defaultMessageStringRes())");
            h.e(view, "parentView");
            h.e(message, "message");
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.j(view, message, 0);
            h.d(snackbar, "make(parentView, message, Snackbar.LENGTH_LONG)");
            SnackbarKt.positionAtTop(snackbar);
            h.e(snackbar, "<this>");
            Context context = snackbar.e;
            h.d(context, "context");
            // Assumes child 0 of the snackbar view is its SnackbarContentLayout. Message and
            // action text both take textColorPrimary against the error background tint.
            int textColor = b.d.a.f.b.b_2.z0(context, android.R.attr.textColorPrimary, null, false, 6);
            ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setTextColor(textColor);
            SnackbarKt.tintBackground(snackbar, R.color.error_snackbar_background);
            h.e(snackbar, "<this>");
            Context context2 = snackbar.e;
            h.d(context2, "context");
            int actionTextColor = b.d.a.f.b.b_2.z0(context2, android.R.attr.textColorPrimary, null, false, 6);
            ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView().setTextColor(actionTextColor);
            snackbar.k();
        }
    }
}
