/*
 * Handles an activity result for the login fragment by result code. RESULT_OK (-1) navigates on,
 * passing whether the user was newly registered. 10 posts a login error whose message resource
 * comes from the returned intent, and 20 shows the unsupported-region dialog. Any other code is
 * ignored.
 */
package app.login;

import android.content.Intent;

import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LoginResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final LoginFragment fragment;

    public LoginResultCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        LoginFragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");

        int resultCode = result.getResultCode();
        if (resultCode != -1) {
            if (resultCode != 10) {
                if (resultCode == 20) {
                    fragment.showUnsupportedRegionErrorDialog2();
                }
            } else {
                Intent data = result.getData();
                // A missing intent or a missing EXTRA_ERROR_MESSAGE both fall back to
                // L_LOGIN_ERROR_UNKNOWN.
                int errorMessageRes = data != null ? data.getIntExtra("EXTRA_ERROR_MESSAGE", R.string.L_LOGIN_ERROR_UNKNOWN) : R.string.L_LOGIN_ERROR_UNKNOWN;
                fragment.getSystemNotificationViewModel().postError(new ErrorResult.LoginError(Integer.valueOf(errorMessageRes)));
            }
        } else {
            Intent data = result.getData();
            // A missing intent or extra counts as not newly registered, so navigateAfterLogin gets
            // false.
            fragment.navigateAfterLogin(data != null ? data.getBooleanExtra("EXTRA_IS_NEWLY_REGISTERED", false) : false);
        }
    }
}
