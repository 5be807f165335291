package app.login;

import android.content.Intent;

import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginFragment;

import p.m.c.h;
import p.p.f;

/**
 * Handles the result of the web login screen.
 */
public final class LoginResultCallback implements k.a.e.b_2 {

    public final LoginFragment fragment;

    public LoginResultCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        LoginFragment fragment = this.fragment;
        k.a.e.a result = (k.a.e.a) value;
        f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        h.e(fragment, "this$0");
        h.e(result, "result");

        int resultCode = result.p;
        // -1 is Activity.RESULT_OK. Only 10 and 20 are acted on among the others; any other code
        // is ignored.
        if (resultCode != -1) {
            if (resultCode != 10) {
                if (resultCode == 20) {
                    fragment.showUnsupportedRegionErrorDialog2();
                }
            } else {
                Intent data = result.q;
                // Falls back to the unknown-error message when there is no data or no extra.
                int errorMessageRes = data != null ? data.getIntExtra("EXTRA_ERROR_MESSAGE", R.string.L_LOGIN_ERROR_UNKNOWN) : R.string.L_LOGIN_ERROR_UNKNOWN;
                fragment.getSystemNotificationViewModel().d(new ErrorResult.LoginError(Integer.valueOf(errorMessageRes)));
            }
        } else {
            Intent data = result.q;
            // Without data the user is treated as not newly registered.
            fragment.navigateAfterLogin(data != null ? data.getBooleanExtra("EXTRA_IS_NEWLY_REGISTERED", false) : false);
        }
    }
}
