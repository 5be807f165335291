package app.login;

import app.content.model.ErrorResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.braterio.smash.feature.login.LoginFragment;

import p.m.c.h;
import p.p.f;

/**
 * Reads the Google account from the sign-in result and passes its token to the Firebase step.
 */
public final class GoogleSignInResultHandler implements k.a.e.b_2 {

    public final LoginFragment fragment;

    public GoogleSignInResultHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        LoginFragment fragment = this.fragment;
        k.a.e.a result = (k.a.e.a) value;
        f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        h.e(fragment, "this$0");
        h.e(result, "result");

        try {
            // Keeps the checked ApiException catch below valid.
            if (false) {
                throw (ApiException) null;
            }
            GoogleSignInAccount account = (GoogleSignInAccount) b.d.a.c.p2.m_2.o(result.q).l(ApiException.class);
            // A missing account or a null r field ends silently with no error shown.
            if (account != null) {
                String str = account.r;
                if (str != null)
                    fragment.firebaseAuthWithGoogle2(str);
            }
        } catch (ApiException exception) {
            int statusCode = exception.p.v;
            // Status 7 posts Empty, which the activity may show as the airplane-mode dialog.
            if (statusCode != 7) {
                // Status 12501 is only logged as a closed dialog.
                if (statusCode != 12501) {
                    // Every other status is logged, reported through i.a() and shown as a generic
                    // login error.
                    w.a.a.b(h.j("Couldn't get credential from result: ", exception.getLocalizedMessage()));
                    b.d.d.n.i.a().b(exception);
                    fragment.getSystemNotificationViewModel().d(new ErrorResult.LoginError(null, 1));
                } else {
                    w.a.a.a("The dialog was closed.");
                }
            } else {
                fragment.getSystemNotificationViewModel().d(ErrorResult.Empty.INSTANCE);
            }
        }
    }
}
