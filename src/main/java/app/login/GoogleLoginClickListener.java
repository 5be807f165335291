package app.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.content.model.LoginMethod;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Starts Google sign-in with options built from the default set plus the app's web client id.
 */
public final class GoogleLoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public GoogleLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        p.p.f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        p.m.c.h.e(fragment, "this$0");
        EventName eventName = EventName.TAP_LOGIN_BUTTON;
        EventParams.Companion eventParamsCompanion = EventParams.Companion;
        EventTrackingKt.sendEvent(eventName, EventParams.LOGIN_METHOD, app.analytics.event.LoginMethod.GOOGLE);
        // Stored before launching. LoginStateObserver signs out of this method when a later error
        // arrives. Analytics uses a separate LoginMethod enum.
        fragment.loginMethod = LoginMethod.GOOGLE_WITH_FIREBASE;
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.u;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(googleSignInOptions, "null reference");
        HashSet scopes = new HashSet<>(googleSignInOptions.x);
        boolean serverAuthRequested = googleSignInOptions.A;
        boolean forceCodePrompt = googleSignInOptions.B;
        String existingClientId = googleSignInOptions.C;
        Account account = googleSignInOptions.y;
        String hostedDomain = googleSignInOptions.D;
        Map<Integer, b.d.a.e.b.a.f.c.a> extensions = GoogleSignInOptions.U(googleSignInOptions.E);
        String logSessionId = googleSignInOptions.F;
        String webClientId = fragment.u0(R.string.oauth_web_client_id);
        b.d.a.e.c.a.h(webClientId);
        // A client id already in the defaults must equal the web client id or this check fails.
        b.d.a.e.c.a.e(existingClientId == null || existingClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.q);
        // When scope t is present, scope s is dropped.
        if (scopes.contains(GoogleSignInOptions.t)) {
            Scope scope = GoogleSignInOptions.s;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }

        // Scope q was just added, so scopes is never empty here and r is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.r);
        }

        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthRequested, forceCodePrompt, webClientId, hostedDomain, extensions, logSessionId);
        k.o.c.o_2 activity = fragment.n1();
        b.d.a.e.b.a.f.a client = new b.d.a.e.b.a.f.a(activity, options);
        k.a.e.c<Intent> googleSignInLauncher = fragment.googleSignInLauncher;
        Context context = client.a_4;
        Intent intent;
        // The client's sign-in mode is mapped through a lookup table before choosing the intent.
        switch (b.d.a.e.b.a.f.h.a_4[client.g() - 1]) {
            case 2:
                intent = b.d.a.e.b.a.f.c.h.a(context, client.d_4);
                break;
            case 1:
                GoogleSignInOptions signInOptions1 = client.d_4;
                b.d.a.e.b.a.f.c.h.a.a("getFallbackSignInIntent()");
                intent = b.d.a.e.b.a.f.c.h.a(context, signInOptions1);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            default:
                GoogleSignInOptions signInOptions = client.d_4;
                b.d.a.e.b.a.f.c.h.a.a("getNoImplementationSignInIntent()");
                intent = b.d.a.e.b.a.f.c.h.a(context, signInOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        googleSignInLauncher.a(intent, null);
    }
}
