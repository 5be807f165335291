package app.onboarding.profile;

import android.view.View;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.feature.MainActivity;
import com.braterio.smash.feature.onboarding.RegisterProfileFragment;

import k.o.c.o_2;
import k.r.j0;

import p.m.c.h;

/**
 * Reacts to each RegisterProfileViewModel.UiModel on the profile registration screen. Success
 * restarts the main activity. Errors are shown inline or passed to the shared error view model.
 */
public final class ProfileStateObserver implements j0 {
    public final RegisterProfileFragment fragment;

    public ProfileStateObserver(RegisterProfileFragment registerProfileFragment) {
        this.fragment = registerProfileFragment;
    }

    @Override
    public final void d(Object obj) {
        RegisterProfileFragment registerProfileFragment = this.fragment;
        RegisterProfileViewModel.UiModel uiModel = (RegisterProfileViewModel.UiModel) obj;
        p.p.f<Object>[] delegatedProperties = RegisterProfileFragment.delegatedProperties;
        h.e(registerProfileFragment, "this$0");
        // isSuccessful has three states. Null and false both leave the screen as it is.
        Boolean bool = uiModel.isSuccessful;
        if (bool != null) {
            if (bool.booleanValue()) {
                MainActivity companion = MainActivity.Companion;
                o_2 activity = registerProfileFragment.n1();
                h.d(activity, "requireActivity()");
                MainActivity.restart(activity);
            }
        }
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            // Expired is shown inline with the Unknown message. The early return keeps it from
            // also being posted as a system notification.
            if (errorResult instanceof ErrorResult.ApiError.Expired) {
                registerProfileFragment.getBinding().errorMessageText.setText(registerProfileFragment.u0(BindingAdapters.messageResOf(ErrorResult.Nothing.Unknown.INSTANCE)));
                View view = registerProfileFragment.getBinding().errorMessageText;
                h.d(view, "binding.errorMessageText");
                view.setVisibility(0);
                return;
            }
            Object value = registerProfileFragment.systemNotificationViewModel$delegate.getValue();
            h.d(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }
}
