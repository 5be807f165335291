/*
 * Continues the Firebase sign-in once the user's ID token task finishes. On success with a
 * non-null token it resets the login view model's loginResult to Idle. It then launches
 * LoginCoroutine in the view model's scope with that token, passing a ResultErrorHandler bound to
 * loginResult as the coroutine context. On failure it logs and records the token task's exception,
 * posts a generic login error and sets signInFailed.
 */
package app.login;

import app.common2.ResultErrorHandler;
import app.content.model.ErrorResult;
import app.content.model.Resource;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.braterio.smash.feature.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class IdTokenCompleteListener implements OnCompleteListener {

    /**
     * The sign-in task this listener was created for; here it is only null-checked.
     */
    public final Task task;

    public final LoginFragment fragment;

    public IdTokenCompleteListener(Task task, LoginFragment fragment) {
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task it) {
        Task task = this.task;
        LoginFragment fragment = this.fragment;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;

        Intrinsics.checkNotNullParameter(task, "$task");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            GetTokenResult idTokenResult = (GetTokenResult) it.getResult();
            // A successful task with a null result or a null token ends silently: loginResult is
            // not touched and no error is posted.
            if (idTokenResult != null) {
                String idToken = idTokenResult.getToken();
                if (idToken != null) {
                    LoginViewModel viewModel = fragment.getLoginViewModel();
                    Intrinsics.checkNotNullParameter(idToken, "idToken");
                    // Setting Idle before the launch replaces any earlier result, so loginResult
                    // does not still show the previous outcome while the new login runs.
                    viewModel.loginResult.setValue(Resource.Idle.INSTANCE);
                    ResultErrorHandler resultHandler = new ResultErrorHandler<>(viewModel.loginResult);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), resultHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginCoroutine(viewModel, idToken, null));
                }
            }
        } else {
            // The exception is read from the token task it, not from the sign-in task passed in.
            Exception exception = it.getException();
            Intrinsics.checkNotNull(exception);
            Timber.e(Intrinsics.stringPlus("Couldn't get id token: ", exception.getLocalizedMessage()));
            FirebaseCrashlytics a2 = FirebaseCrashlytics.getInstance();
            Exception exception2 = it.getException();
            Intrinsics.checkNotNull(exception2);
            a2.recordException(exception2);
            fragment.getSystemNotificationViewModel().postError(new ErrorResult.LoginError(null));
            fragment.getSharedViewModel().signInFailed.setValue(kotlin.Unit.INSTANCE);
        }
    }
}
