package app.common2;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SignOutCompleteListener implements b.d.a.e.m.c {
    public final /* synthetic */ Function0 f$0;

    public /* synthetic */ SignOutCompleteListener(Function0 onFinish) {
        this.f$0 = onFinish;
    }

    @Override
    public final void a(b.d.a.e.m.g task) {
        Function0 onFinish = this.f$0;
        Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
        Intrinsics.checkNotNullParameter(task, "it");
        // FirebaseAuth's b() and onFinish run only when task.o() holds. Otherwise onFinish is
        // never called.
        if (task.o()) {
            FirebaseAuth.getInstance().b();
            onFinish.invoke();
        }
    }
}
