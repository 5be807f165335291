/*
 * Starts Google sign-in for the login fragment. onClick sends a TAP_LOGIN_BUTTON analytics event
 * tagged GOOGLE and marks the fragment's method as GOOGLE_WITH_FIREBASE. It builds sign-in options
 * on the default profile that also request an ID token and the email. It then launches the Google
 * sign-in intent through googleSignInLauncher, whose result goes to the callback registered for
 * that launcher.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.content.model.LoginMethod;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginFragment;

public final class GoogleLoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public GoogleLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        kotlin.reflect.KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventName eventName = EventName.TAP_LOGIN_BUTTON;
        EventParams.Companion eventParamsCompanion = EventParams.Companion;
        EventTrackingKt.sendEvent(eventName, EventParams.LOGIN_METHOD, app.tracking.event.param.LoginMethod.GOOGLE);
        // LoginStateObserver compares against this value to sign the Google session out when a
        // later step reports an error.
        fragment.loginMethod = LoginMethod.GOOGLE_WITH_FIREBASE;
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // The ID token requested with this client ID is what the result handler later passes to
        // firebaseAuthWithGoogle2.
        String webClientId = fragment.getString(R.string.oauth_web_client_id);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(googleSignInOptions).requestIdToken(webClientId).requestEmail().build();
        FragmentActivity activity = fragment.requireActivity();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        ActivityResultLauncher<Intent> googleSignInLauncher = fragment.googleSignInLauncher;
        Intent intent = client.getSignInIntent();
        googleSignInLauncher.launch(intent, null);
    }
}
