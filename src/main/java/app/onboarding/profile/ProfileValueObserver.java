package app.onboarding.profile;

import com.braterio.smash.feature.onboarding.RegisterProfileFragment;

import k.r.j0;

import p.m.c.h;

/**
 * Copies the form's nickname validity into nicknameValidated each time a FormModel is emitted. The
 * last emission wins.
 */
public final class ProfileValueObserver implements j0 {
    public final RegisterProfileFragment fragment;

    public ProfileValueObserver(RegisterProfileFragment registerProfileFragment) {
        this.fragment = registerProfileFragment;
    }

    @Override
    public final void d(Object obj) {
        RegisterProfileFragment registerProfileFragment = this.fragment;
        RegisterProfileViewModel.FormModel formModel = (RegisterProfileViewModel.FormModel) obj;
        p.p.f<Object>[] delegatedProperties = RegisterProfileFragment.delegatedProperties;
        h.e(registerProfileFragment, "this$0");
        registerProfileFragment.nicknameValidated = formModel.isValidNickname;
    }
}
