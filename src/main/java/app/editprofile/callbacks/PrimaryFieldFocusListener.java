/*
 * When its view loses focus, it updates the fragment's nickname error from nicknameState and
 * nicknameDetail in the last FormModel, which ProfileFormObserver stores in validationState.
 * Gaining focus changes nothing.
 */
package app.editprofile.callbacks;

import android.view.View;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class PrimaryFieldFocusListener implements View.OnFocusChangeListener {
    public final EditProfileFragment fragment;

    public PrimaryFieldFocusListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditProfileFragment fragment = this.fragment;
        if (!hasFocus) {
            EditProfileViewModel.FormModel validationState = fragment.validationState;
            fragment.setNicknameError(validationState.nicknameState, validationState.nicknameDetail);
        }
    }
}
