/*
 * LiveData observer for RegisterProfileViewModel.UiModel during onboarding. A true isSuccessful
 * restarts MainActivity from the current activity. An expired API error shows the generic
 * unknown-error message in the inline error text, and any other error is posted to the shared
 * error view model. Both checks run on each emission.
 */
package app.onboarding.profile;

import android.view.View;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.feature.MainActivity;
import com.braterio.smash.feature.onboarding.RegisterProfileFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStateObserver implements Observer {
    public final RegisterProfileFragment fragment;

    public ProfileStateObserver(RegisterProfileFragment registerProfileFragment) {
        this.fragment = registerProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RegisterProfileFragment registerProfileFragment = this.fragment;
        RegisterProfileViewModel.UiModel uiModel = (RegisterProfileViewModel.UiModel) obj;
        kotlin.reflect.KProperty<Object>[] delegatedProperties = RegisterProfileFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(registerProfileFragment, "this$0");
        Boolean bool = uiModel.isSuccessful;
        // null means no outcome yet and false means a failed attempt; neither does anything here,
        // and only true restarts.
        if (bool != null) {
            if (bool.booleanValue()) {
                MainActivity.Companion companion = MainActivity.Companion;
                FragmentActivity activity = registerProfileFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                companion.restart(activity);
            }
        }
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            if (errorResult instanceof ErrorResult.ApiError.Expired) {
                // The text shown is the message for ErrorResult.Nothing.Unknown, not one specific
                // to expiry; setVisibility(0) is View.VISIBLE, and the return keeps the error from
                // also being posted below.
                registerProfileFragment.getBinding().errorMessageText.setText(registerProfileFragment.getString(BindingAdapters.messageResOf(ErrorResult.Nothing.Unknown.INSTANCE)));
                View view = registerProfileFragment.getBinding().errorMessageText;
                Intrinsics.checkNotNullExpressionValue(view, "binding.errorMessageText");
                view.setVisibility(0);
                return;
            }
            Object value = registerProfileFragment.getSystemNotificationViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }
}
