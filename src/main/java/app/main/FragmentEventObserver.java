/*
 * Acts on both optional fields of an AuthenticationViewModel.ResultModel in turn. A non-null
 * logoutResult signs out through SessionManager, using its login method and a
 * ClearFilesThenLoginAlt callback for the activity. A non-null error goes to the activity's system
 * notification view model. When both fields are set, sign-out runs first.
 */
package app.main;

import app.common2.SessionManager;
import app.content.model.ErrorResult;
import app.content.model.LogoutResult;

public final class FragmentEventObserver implements androidx.lifecycle.Observer {
    public final BaseActivity activity;

    @Override
    public final void onChanged(Object value) {
        // A model with both fields null does nothing.
        AuthenticationViewModel.ResultModel it = (AuthenticationViewModel.ResultModel) value;
        BaseActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        LogoutResult logoutResult = it.logoutResult;
        if (logoutResult != null) {
            SessionManager.INSTANCE.signOut(activity, logoutResult.getLoginMethod(), new ClearFilesThenLoginAlt(activity));
        }
        ErrorResult error = it.error;
        if (error != null) {
            activity.getSystemNotificationViewModel().postError(error);
        }
    }

    public FragmentEventObserver(BaseActivity activity) {
        this.activity = activity;
    }
}
