/*
 * Shows each posted message string as a long snackbar on the activity's content view, using the
 * shared snackbar style with a success background tint.
 */
package app.main;

import android.view.View;

import app.ui.snackbar.SnackbarKt;

import com.google.android.material.snackbar.Snackbar;
import com.braterio.smash.R;

public final class SnackbarMessageObserver implements androidx.lifecycle.Observer {
    public final BaseActivity activity;

    @Override
    public final void onChanged(Object value) {
        BaseActivity activity = this.activity;
        String message = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        View contentView = activity.getContentView();
        // A null message throws here, before any snackbar is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentView, "parentView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(contentView, message, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "make(parentView, message, Snackbar.LENGTH_LONG)");
        SnackbarKt.applyCommonStyle(snackbar);
        SnackbarKt.setBackgroundTint(snackbar, R.color.success_snackbar_background);
        // This is the same field ErrorEventObserver writes, so it refers to whichever of the two
        // observers showed a snackbar last.
        activity.snackbar = snackbar;
        snackbar.show();
    }

    public SnackbarMessageObserver(BaseActivity activity) {
        this.activity = activity;
    }
}
