package app.settings.ui;

import app.common2.ResultErrorHandler;
import app.content.model.Resource;
import app.main.AuthenticationViewModel;
import app.main.LogoutCoroutine;

import com.braterio.smash.feature.settings.SettingsFragment;

import k.r.j0;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLogoutObserver implements j0 {
    public final SettingsFragment $fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        SettingsFragment settingsFragment = this.$fragment;
        String str = (String) obj;
        int initialIndex = SettingsFragment.initialIndex;
        // Only the exact string "LOGOUT" acts; any other value, including null, does nothing.
        if (Intrinsics.areEqual(str, "LOGOUT")) {
            Object value = settingsFragment.authenticationViewModel.getValue();
            AuthenticationViewModel authenticationViewModel = (AuthenticationViewModel) value;
            // Resets the result to Idle before the coroutine starts, so an earlier logout result
            // is replaced first.
            authenticationViewModel.logoutResultLiveData.l(Resource.Idle.INSTANCE);
            // The error handler wraps the same logoutResultLiveData that was just reset.
            b.f.a.a.a0(k.o.a.f(authenticationViewModel), new ResultErrorHandler<>(authenticationViewModel.logoutResultLiveData), null, new LogoutCoroutine(authenticationViewModel, null), 2, null);
        }
    }

    public SettingsLogoutObserver(SettingsFragment settingsFragment) {
        this.$fragment = settingsFragment;
    }
}
