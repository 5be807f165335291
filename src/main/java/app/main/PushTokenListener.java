/*
 * Receives a push token from a successful Task and hands it to MainActivity's MainViewModel by
 * launching an UpdatePushTokenTask coroutine with that token.
 */
package app.main;

import com.braterio.smash.feature.MainActivity;

import androidx.lifecycle.ViewModelKt;

public final class PushTokenListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        MainActivity activity = this.activity;
        // The task result is cast to String. A null token fails the checks below before any
        // coroutine starts.
        String token = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        MainViewModel mainViewModel = activity.getMainViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        // The token update is launched in the view model's viewModelScope, and this
        // listener returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePushTokenTask(mainViewModel, token, null));
    }

    public PushTokenListener(MainActivity activity) {
        this.activity = activity;
    }
}
