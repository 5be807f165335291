/*
 * Turns each ErrorResult posted to it into one of three kinds of UI on the held activity. An Empty
 * result while airplane mode is on opens an airplane-mode dialog. A Forbidden API error opens an
 * unauthorized dialog whose OK listener wraps the activity. Every other result, including Empty
 * with airplane mode off, becomes a long snackbar with error colors. The snackbar path stores the
 * new snackbar in activity.snackbar before showing it.
 */
package app.main;

import android.content.Context;
import android.view.View;

import app.feature.dialog.AirplaneModeDialogFragment;
import app.feature.dialog.UnauthorizedErrorDialogFragment;
import app.content.model.ErrorResult;
import app.ui.snackbar.SnackbarKt;

import app.ui.callbacks.BindingAdapters;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.braterio.smash.R;

public final class ErrorEventObserver implements androidx.lifecycle.Observer {
    public final BaseActivity activity;

    @Override
    public final void onChanged(Object value) {
        BaseActivity activity = this.activity;
        // The cast throws ClassCastException for a value that is not an ErrorResult. A null value
        // passes the cast, fails both instanceof tests, and then throws at the not-null check in
        // the snackbar branch.
        ErrorResult it = (ErrorResult) value;
        // Throws if the activity field was null, before any branch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Empty shows the airplane-mode dialog only when isAirplaneModeOn holds for the activity;
        // otherwise it falls through to the snackbar branch below.
        if ((it instanceof ErrorResult.Empty) && BindingAdapters.isAirplaneModeOn(activity)) {
            AirplaneModeDialogFragment airplaneMode = new AirplaneModeDialogFragment();
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // A new dialog instance is created and shown on every such event, with the fragment
            // class name as its tag.
            airplaneMode.show(supportFragmentManager, AirplaneModeDialogFragment.class.getName());
        } else if (it instanceof ErrorResult.ApiError.Forbidden) {
            // The listener is attached before show, so it is in place when the dialog first
            // appears.
            LogoutLambda lambda = new LogoutLambda(activity);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lambda, "onOkClickListener");
            UnauthorizedErrorDialogFragment error = new UnauthorizedErrorDialogFragment();
            error.setOnOkClickListener(lambda);
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            error.show(supportFragmentManager, UnauthorizedErrorDialogFragment.class.getName());
        } else {
            View contentView = activity.getContentView();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            // The message text is the string resource that messageResOf chooses for this error.
            String string = activity.getString(BindingAdapters.messageResOf(it));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(it.defaultMessageStringRes())");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentView, "parentView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "message");
            // Duration 0 is Snackbar.LENGTH_LONG, as the check message on the next line records.
            Snackbar snackbar = Snackbar.make(contentView, string, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "make(parentView, message, Snackbar.LENGTH_LONG)");
            // The shared style is applied first, and the message color, action color and error
            // background tint are set after it.
            SnackbarKt.applyCommonStyle(snackbar);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbar, "<this>");
            Context messageContext = snackbar.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messageContext, "context");
            int messageColor = BindingAdapters.getColorFromAttr(messageContext, android.R.attr.textColorPrimary);
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(messageColor);
            SnackbarKt.setBackgroundTint(snackbar, R.color.error_snackbar_background);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbar, "<this>");
            Context actionContext = snackbar.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionContext, "context");
            int actionColor = BindingAdapters.getColorFromAttr(actionContext, android.R.attr.textColorPrimary);
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
            // This replaces any earlier reference on the activity, and the earlier snackbar is not
            // dismissed here.
            activity.snackbar = snackbar;
            snackbar.show();
        }
    }

    /**
     * The activity is the only state; every branch reads it when a value arrives.
     */
    public ErrorEventObserver(BaseActivity activity) {
        this.activity = activity;
    }
}
