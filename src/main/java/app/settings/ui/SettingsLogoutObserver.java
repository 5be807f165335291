/*
 * Starts a logout when the observed string is exactly "LOGOUT": the logout result LiveData is
 * reset to Idle, and then the logout job is launched in the authentication view model's scope.
 */
package app.settings.ui;

import app.common2.ResultErrorHandler;
import app.content.model.Resource;
import app.main.AuthenticationViewModel;
import app.main.LogoutCoroutine;

import com.braterio.smash.feature.settings.SettingsFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLogoutObserver implements Observer {
    public final SettingsFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingsFragment settingsFragment = this.$fragment;
        String str = (String) obj;
        // A null value or any other string is ignored, because areEqual compares null safely.
        if (Intrinsics.areEqual(str, "LOGOUT")) {
            Object value = settingsFragment.authenticationViewModel.getValue();
            AuthenticationViewModel authenticationViewModel = (AuthenticationViewModel) value;
            // The reset to Idle comes before the launch, so observers see a fresh state rather
            // than the previous logout result before the new one arrives.
            authenticationViewModel.getLogoutResultLiveData().setValue(Resource.Idle.INSTANCE);
            // The coroutine is tied to the view model scope and is cancelled when that view model
            // is cleared. The ResultErrorHandler passed as the context wraps the same LiveData, so
            // a failure is routed there, and DEFAULT schedules the job right away.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authenticationViewModel), new ResultErrorHandler<>(authenticationViewModel.getLogoutResultLiveData()), kotlinx.coroutines.CoroutineStart.DEFAULT, LogoutJobKt.logoutJob(authenticationViewModel));
        }
    }

    public SettingsLogoutObserver(SettingsFragment settingsFragment) {
        this.$fragment = settingsFragment;
    }
}
