package app.login;

import b.d.a.e.m.d0;

import app.content.model.ErrorResult;

import com.google.firebase.auth.FirebaseAuth;
import com.braterio.smash.feature.login.LoginFragment;

import p.m.c.h;
import p.p.f;

/**
 * Runs after Firebase sign-in and requests an ID token for the signed-in user.
 */
public final class FirebaseSignInCompleteListener implements b.d.a.e.m.c {

    public final LoginFragment fragment;

    public FirebaseSignInCompleteListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b.d.a.e.m.g task) {
        LoginFragment fragment = this.fragment;
        f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        h.e(fragment, "this$0");
        h.e(task, "task");

        if (task.o()) {
            FirebaseAuth auth = fragment.firebaseAuth;
            if (auth == null) {
                h.l("auth");
                throw null;
            }
            b.d.d.l.f user = auth.f;
            b.d.a.e.m.g<b.d.d.l.g> tokenTask = null;
            // With no current user, no token is requested and nothing further happens.
            if (user != null) {
                tokenTask = FirebaseAuth.getInstance(user.X()).h(user, false);
            }

            if (tokenTask != null) {
                // The sign-in task is passed along so the token listener can report from it on
                // failure.
                IdTokenCompleteListener listener = new IdTokenCompleteListener(task, fragment);
                ((d0) tokenTask).r(b.d.a.e.m.i.a, listener);
            }
        } else {
            Exception exception = task.j();
            // A failed task is assumed to carry an exception. h.c fails on null.
            h.c(exception);
            w.a.a.b(h.j("Couldn't sing in with credential: ", exception.getLocalizedMessage()));
            b.d.d.n.i a2 = b.d.d.n.i.a();
            Exception exception2 = task.j();
            h.c(exception2);
            a2.b(exception2);
            fragment.getSystemNotificationViewModel().d(new ErrorResult.LoginError(null, 1));
            // signInFailed is signalled after the error is posted.
            fragment.getSharedViewModel().signInFailed.a();
        }
    }
}
