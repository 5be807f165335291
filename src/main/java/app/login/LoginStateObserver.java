/*
 * Reacts to each LoginViewModel.UiModel the login fragment observes. It handles four of the
 * model's fields independently and in a fixed order, so one model can both navigate and post an
 * error. A login result navigates on success or posts a generic error, and a slideShowCategory
 * region updates the shared view model. An error is shown after a Google session is signed out,
 * and an API-unavailable error clears the shared region.
 */
package app.login;

import app.common2.NoOpAction;
import app.common2.SessionManager;
import app.content.model.ErrorResult;
import app.content.model.LoginMethod;
import app.content.model.LoginResult;
import app.content.model.Region;

import com.braterio.smash.feature.login.LoginFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LoginStateObserver implements Observer {

    public final LoginFragment fragment;

    public LoginStateObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        LoginFragment fragment = this.fragment;
        LoginViewModel.UiModel uiModel = (LoginViewModel.UiModel) value;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoginResult loginResult = uiModel.loginResult;
        if (loginResult != null) {
            if (loginResult.isSuccessful()) {
                fragment.navigateAfterLogin(loginResult.isNewlyRegistered());
            } else {
                fragment.getSystemNotificationViewModel().postError(new ErrorResult.LoginError(null));
            }
        }

        Region region = uiModel.slideShowCategory;
        if (region != null) {
            fragment.getSharedViewModel().region.setValue(region);
        }

        ErrorResult error = uiModel.error;
        if (error != null) {
            // Only GOOGLE_WITH_FIREBASE triggers signOut on error, with a no-op completion action;
            // other methods skip this step, and a detached fragment with no activity skips it too.
            LoginMethod currentMethod = fragment.loginMethod;
            LoginMethod googleWithFirebase = LoginMethod.GOOGLE_WITH_FIREBASE;
            if (currentMethod == googleWithFirebase) {
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null)
                    SessionManager.INSTANCE.signOut(activity, googleWithFirebase, NoOpAction.Companion.getNO_OP());
            }

            // Gone shows the unsupported-region dialog in place of a notification.
            if (error instanceof ErrorResult.ApiError.Gone) {
                fragment.showUnsupportedRegionErrorDialog2();
            } else {
                fragment.getSystemNotificationViewModel().postError(error);
            }
        }

        ErrorResult apiUnavailableError = uiModel.apiUnavailableError;
        if (apiUnavailableError != null) {
            // The region is cleared before the Gone check, so any API-unavailable error resets it
            // even when no dialog follows.
            fragment.getSharedViewModel().region.setValue(null);
            if (apiUnavailableError instanceof ErrorResult.ApiError.Gone) {
                fragment.showUnsupportedRegionErrorDialog2();
            }
        }
    }
}
