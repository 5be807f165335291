/*
 * Opens the login-method bottom sheet from the login fragment. onClick creates
 * LoginBottomSheetDialogFragment and gives it an AppleWebLoginClickListener bound to this fragment
 * as its Apple-button action. It shows the sheet through the fragment's child fragment manager, so
 * the sheet belongs to the fragment rather than the activity.
 */
package app.login;

import android.view.View;

import com.braterio.smash.feature.login.LoginBottomSheetDialogFragment;
import com.braterio.smash.feature.login.LoginFragment;

import java.util.Objects;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LoginMethodSheetClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginMethodSheetClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoginBottomSheetDialogFragment.Companion companion = LoginBottomSheetDialogFragment.Companion;
        AppleWebLoginClickListener appleLoginClickListener = new AppleWebLoginClickListener(fragment);
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(appleLoginClickListener, "onAppleLoginButtonClickListener");
        LoginBottomSheetDialogFragment bottomSheet = new LoginBottomSheetDialogFragment();
        // SheetAppleClickListener forwards its click to this field and then dismisses the sheet.
        bottomSheet.onAppleLoginButtonClickListener = appleLoginClickListener;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        bottomSheet.show(childFragmentManager, LoginBottomSheetDialogFragment.class.getName());
    }
}
