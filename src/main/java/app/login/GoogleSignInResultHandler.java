/*
 * Receives the result of the Google sign-in screen. It extracts the GoogleSignInAccount from the
 * result intent. When the account carries an ID token, it passes that token to the fragment's
 * firebaseAuthWithGoogle2 to continue with Firebase. Failures arrive as ApiException and are
 * sorted by status code into an empty error, a quiet log or a reported login error.
 */
package app.login;

import app.content.model.ErrorResult;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.braterio.smash.feature.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class GoogleSignInResultHandler implements androidx.activity.result.ActivityResultCallback {

    public final LoginFragment fragment;

    public GoogleSignInResultHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        LoginFragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");

        try {
            // Keeps the checked ApiException catch below valid.
            if (false) {
                throw (ApiException) null;
            }
            // getResult(ApiException.class) rethrows a failed task's ApiException, so those
            // failures reach the catch below instead of yielding an account.
            GoogleSignInAccount account = (GoogleSignInAccount) GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
            // A missing account or a null ID token ends silently with no error shown.
            if (account != null) {
                String str = account.getIdToken();
                if (str != null)
                    fragment.firebaseAuthWithGoogle2(str);
            }
        } catch (ApiException exception) {
            int statusCode = exception.getStatusCode();
            // Status 7 posts ErrorResult.Empty rather than a login error, so it is neither logged
            // nor sent to Crashlytics.
            if (statusCode != 7) {
                if (statusCode != 12501) {
                    // Every other status is logged, reported to Crashlytics and shown as a generic
                    // login error.
                    Timber.e(Intrinsics.stringPlus("Couldn't get credential from result: ", exception.getLocalizedMessage()));
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    fragment.getSystemNotificationViewModel().postError(new ErrorResult.LoginError(null));
                } else {
                    // 12501 is treated as the user closing the dialog, so only a debug log is
                    // written and no error is shown.
                    Timber.d("The dialog was closed.");
                }
            } else {
                fragment.getSystemNotificationViewModel().postError(ErrorResult.Empty.INSTANCE);
            }
        }
    }
}
