/*
 * LiveData observer that stores the latest RegisterProfileViewModel.FormModel nickname validity in
 * the fragment.
 */
package app.onboarding.profile;

import com.braterio.smash.feature.onboarding.RegisterProfileFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileValueObserver implements Observer {
    public final RegisterProfileFragment fragment;

    public ProfileValueObserver(RegisterProfileFragment registerProfileFragment) {
        this.fragment = registerProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RegisterProfileFragment registerProfileFragment = this.fragment;
        RegisterProfileViewModel.FormModel formModel = (RegisterProfileViewModel.FormModel) obj;
        kotlin.reflect.KProperty<Object>[] delegatedProperties = RegisterProfileFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(registerProfileFragment, "this$0");
        // Overwritten on each emission with no other side effect; nothing in this observer updates
        // a view.
        registerProfileFragment.nicknameValidated = formModel.isValidNickname;
    }
}
