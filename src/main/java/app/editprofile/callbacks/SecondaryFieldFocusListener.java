/*
 * On losing focus, it passes signatureState and signatureDetail from the fragment's last stored
 * FormModel to setSignatureError. Gaining focus changes nothing.
 */
package app.editprofile.callbacks;

import android.view.View;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class SecondaryFieldFocusListener implements View.OnFocusChangeListener {
    public final EditProfileFragment fragment;

    public SecondaryFieldFocusListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditProfileFragment fragment = this.fragment;
        // This relies on ProfileFormObserver having stored a FormModel in validationState before
        // focus first leaves the field.
        if (!hasFocus) {
            EditProfileViewModel.FormModel validationState = fragment.validationState;
            fragment.setSignatureError(validationState.signatureState, validationState.signatureDetail);
        }
    }
}
