/*
 * On losing focus, it calls setBioError with the negation of bioValid from the fragment's last
 * stored FormModel. A valid bio passes false, and an invalid one passes true.
 */
package app.editprofile.callbacks;

import android.view.View;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class ValidationFocusListener implements View.OnFocusChangeListener {
    public final EditProfileFragment fragment;

    public ValidationFocusListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditProfileFragment fragment = this.fragment;
        if (!hasFocus) {
            fragment.setBioError(!fragment.validationState.bioValid);
        }
    }
}
