/*
 * Shows each ErrorResult this observer receives in LoginActivity. An ErrorResult.Empty while
 * airplane mode is on opens AirplaneModeDialogFragment. Any other error, or Empty with airplane
 * mode off, becomes a long snackbar over the activity's binding root, with text from the error's
 * default message resource. The snackbar is placed at the top, its message and action text take
 * the theme's textColorPrimary, and its background is tinted with the error snackbar color.
 */
package app.login;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.dialog.AirplaneModeDialogFragment;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;
import app.ui.snackbar.SnackbarKt;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginActivity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivityEventObserver implements Observer {

    public final LoginActivity activity;

    public LoginActivityEventObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoginActivity activity = this.activity;
        ErrorResult errorResult = (ErrorResult) value;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Empty shows the dialog only when isAirplaneModeOn holds. Otherwise it falls through to
        // the snackbar like any other error.
        if (errorResult instanceof ErrorResult.Empty && BindingAdapters.isAirplaneModeOn(activity)) {
            AirplaneModeDialogFragment dialog = new AirplaneModeDialogFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // The dialog's class name serves as its fragment tag in the support fragment manager.
            dialog.show(fragmentManager, AirplaneModeDialogFragment.class.getName());
        } else {
            ViewDataBinding binding = activity.binding;
            // A missing binding throws rather than showing nothing.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            Intrinsics.checkNotNullExpressionValue(errorResult, "it");
            // messageResOf maps the error to a string resource ID, which getString resolves for
            // the activity's current configuration.
            String message = activity.getString(BindingAdapters.messageResOf(errorResult));
            Intrinsics.checkNotNullExpressionValue(message, "getString(it.defaultMessageStringRes())");
            Intrinsics.checkNotNullParameter(view, "parentView");
            Intrinsics.checkNotNullParameter(message, "message");
            // Duration 0 is Snackbar.LENGTH_LONG, as the check message below states.
            Snackbar snackbar = Snackbar.make(view, message, 0);
            Intrinsics.checkNotNullExpressionValue(snackbar, "make(parentView, message, Snackbar.LENGTH_LONG)");
            SnackbarKt.positionAtTop(snackbar);
            Intrinsics.checkNotNullParameter(snackbar, "<this>");
            Context context = snackbar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int textColor = BindingAdapters.getColorFromAttr(context, android.R.attr.textColorPrimary);
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
            // The text colors come from a theme attribute, while the background comes from a fixed
            // color resource, so text follows the theme and the background stays the error color.
            SnackbarKt.tintBackground(snackbar, R.color.error_snackbar_background);
            Intrinsics.checkNotNullParameter(snackbar, "<this>");
            Context context2 = snackbar.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            int actionTextColor = BindingAdapters.getColorFromAttr(context2, android.R.attr.textColorPrimary);
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionTextColor);
            // All styling is applied before show(), so the snackbar appears already styled.
            snackbar.show();
        }
    }
}
