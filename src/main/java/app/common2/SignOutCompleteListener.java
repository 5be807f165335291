package app.common2;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SignOutCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final /* synthetic */ Function0 f$0;

    public /* synthetic */ SignOutCompleteListener(Function0 onFinish) {
        this.f$0 = onFinish;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        Function0 onFinish = this.f$0;
        Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
        Intrinsics.checkNotNullParameter(task, "it");
        // FirebaseAuth's signOut() and onFinish run only when task.isSuccessful() holds. Otherwise
        // onFinish is never called.
        if (task.isSuccessful()) {
            FirebaseAuth.getInstance().signOut();
            onFinish.invoke();
        }
    }
}
