/*
 * Starts Apple sign-in through the web login screen when its view is tapped. onClick records APPLE
 * as the fragment's login method and maps it to the matching WebLoginActivity.Method. It then
 * launches WebLoginActivity through the fragment's webLoginLauncher with that method as an extra.
 * The result goes to whichever callback that launcher was registered with.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.content.model.LoginMethod;

import com.braterio.smash.feature.login.LoginFragment;
import com.braterio.smash.feature.login.WebLoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AppleWebLoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public AppleWebLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This is set before the mapping below reads it back, so the switch always takes the APPLE
        // branch here and the default-null throw is not reached from this listener.
        fragment.loginMethod = LoginMethod.APPLE;
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        androidx.activity.result.ActivityResultLauncher<Intent> launcher = fragment.webLoginLauncher;
        LoginMethod loginMethod = fragment.loginMethod;
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        WebLoginActivity.Method webLoginMethod;
        switch (loginMethod) {
            case APPLE:
                webLoginMethod = WebLoginActivity.Method.APPLE;
                break;
            default:
                webLoginMethod = null;
                break;
        }

        if (webLoginMethod == null)
            throw new IllegalArgumentException("Required value was null.".toString());

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(webLoginMethod, "loginMethod");

        Intent intent = new Intent(activity, WebLoginActivity.class);
        // Java enums are Serializable, so this call resolves to the Serializable putExtra overload
        // under the key EXTRA_LOGIN_METHOD.
        intent.putExtra("EXTRA_LOGIN_METHOD", webLoginMethod);
        launcher.launch(intent, null);
    }
}
