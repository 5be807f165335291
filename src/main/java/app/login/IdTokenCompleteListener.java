package app.login;

import app.common2.ResultErrorHandler;
import app.content.model.ErrorResult;
import app.content.model.Resource;

import com.braterio.smash.feature.login.LoginFragment;

import p.m.c.h;
import p.p.f;

/**
 * Receives the ID token and starts the backend login with it.
 */
public final class IdTokenCompleteListener implements b.d.a.e.m.c {

    public final b.d.a.e.m.g task;

    public final LoginFragment fragment;

    public IdTokenCompleteListener(b.d.a.e.m.g task, LoginFragment fragment) {
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public final void a(b.d.a.e.m.g it) {
        b.d.a.e.m.g task = this.task;
        LoginFragment fragment = this.fragment;
        f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;

        h.e(task, "$task");
        h.e(fragment, "this$0");
        h.e(it, "it");

        if (it.o()) {
            b.d.d.l.g idTokenResult = (b.d.d.l.g) it.k();
            if (idTokenResult != null) {
                String idToken = idTokenResult.a;
                // A missing result or token ends silently.
                if (idToken != null) {
                    LoginViewModel viewModel = fragment.getLoginViewModel();
                    h.e(idToken, "idToken");
                    // loginResult is reset to Idle before the coroutine starts. Errors it throws
                    // go to ResultErrorHandler, which writes to loginResult.
                    viewModel.loginResult.l(Resource.Idle.INSTANCE);
                    ResultErrorHandler resultHandler = new ResultErrorHandler<>(viewModel.loginResult);
                    b.f.a.a.a0(k.o.a.f(viewModel), resultHandler, null, new LoginCoroutine(viewModel, idToken, null), 2, null);
                }
            }
        } else {
            // The exception is read from the sign-in task passed in, not from the token task it.
            Exception exception = task.j();
            h.c(exception);
            w.a.a.b(h.j("Couldn't get id token: ", exception.getLocalizedMessage()));
            b.d.d.n.i a2 = b.d.d.n.i.a();
            Exception exception2 = task.j();
            h.c(exception2);
            a2.b(exception2);
            fragment.getSystemNotificationViewModel().d(new ErrorResult.LoginError(null, 1));
            fragment.getSharedViewModel().signInFailed.a();
        }
    }
}
