/*
 * Handles the end of a Firebase sign-in with a credential for the login fragment. On success it
 * asks the signed-in user for an ID token without forcing a refresh, and hands that token task to
 * IdTokenCompleteListener, which carries the flow on. On failure it logs the exception and records
 * it in Crashlytics. It then posts a generic login error and sets the shared signInFailed event.
 */
package app.login;

import app.content.model.ErrorResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.braterio.smash.feature.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class FirebaseSignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final LoginFragment fragment;

    public FirebaseSignInCompleteListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        LoginFragment fragment = this.fragment;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {
            FirebaseAuth auth = fragment.auth;
            // auth is a late-initialized field; reaching this before it is set throws instead of
            // continuing with null.
            if (auth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
                throw null;
            }
            FirebaseUser user = auth.getCurrentUser();
            Task<GetTokenResult> tokenTask = null;
            // A success with no current user, and so no token task, ends here without posting any
            // error or setting signInFailed.
            if (user != null) {
                // false lets Firebase return a cached token while it is still valid instead of
                // forcing a refresh.
                tokenTask = user.getIdToken(false);
            }

            if (tokenTask != null) {
                IdTokenCompleteListener listener = new IdTokenCompleteListener(task, fragment);
                tokenTask.addOnCompleteListener(listener);
            }
        } else {
            Exception exception = task.getException();
            // A failed task is assumed to carry an exception. checkNotNull fails on null.
            Intrinsics.checkNotNull(exception);
            Timber.e(Intrinsics.stringPlus("Couldn't sing in with credential: ", exception.getLocalizedMessage()));
            FirebaseCrashlytics a2 = FirebaseCrashlytics.getInstance();
            Exception exception2 = task.getException();
            Intrinsics.checkNotNull(exception2);
            a2.recordException(exception2);
            fragment.getSystemNotificationViewModel().postError(new ErrorResult.LoginError(null));
            fragment.getSharedViewModel().signInFailed.setValue(kotlin.Unit.INSTANCE);
        }
    }
}
