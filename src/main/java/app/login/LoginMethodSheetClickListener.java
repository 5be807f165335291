package app.login;

import android.view.View;

import com.braterio.smash.feature.login.LoginBottomSheetDialogFragment;
import com.braterio.smash.feature.login.LoginFragment;

import java.util.Objects;

import k.o.c.a0;

import p.m.c.h;
import p.p.f;

/**
 * Opens the login method sheet with its Apple button wired to the web login flow.
 */
public final class LoginMethodSheetClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginMethodSheetClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        h.e(fragment, "this$0");
        LoginBottomSheetDialogFragment.Companion companion = LoginBottomSheetDialogFragment.Companion;
        // A new listener and a new sheet are built on every tap. The listener holds this fragment
        // so the result lands here.
        AppleWebLoginClickListener appleLoginClickListener = new AppleWebLoginClickListener(fragment);
        Objects.requireNonNull(companion);
        h.e(appleLoginClickListener, "onAppleLoginButtonClickListener");
        LoginBottomSheetDialogFragment bottomSheet = new LoginBottomSheetDialogFragment();
        bottomSheet.onAppleLoginButtonClickListener = appleLoginClickListener;
        a0 childFragmentManager = com.braterio.smash.R();
        h.d(childFragmentManager, "childFragmentManager");
        // The class name is used as the fragment tag.
        bottomSheet.K1(childFragmentManager, LoginBottomSheetDialogFragment.class.getName());
    }
}
