/*
 * Applies each new FormModel to the fragment. It stores the model as validationState for the focus
 * listeners and enables the back-press callback only while the profile has changed. It refreshes
 * the options menu only when the submit flag changes.
 */
package app.editprofile.callbacks;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class ProfileFormObserver implements Observer {
    public final EditProfileFragment fragment;

    public ProfileFormObserver(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EditProfileViewModel.FormModel formModel = (EditProfileViewModel.FormModel) obj;
        EditProfileFragment fragment = this.fragment;
        fragment.validationState = formModel;
        fragment.backPressCallback.setEnabled(formModel.isProfileChanged);
        boolean isSubmitEnabled = fragment.submitEnabled;
        boolean canUpdate = formModel.canUpdate;
        // Comparing first avoids invalidating the options menu on every form update; it is redrawn
        // only when canUpdate differs from the stored flag.
        if (isSubmitEnabled != canUpdate) {
            fragment.submitEnabled = canUpdate;
            fragment.requireActivity().invalidateOptionsMenu();
        }
    }
}
