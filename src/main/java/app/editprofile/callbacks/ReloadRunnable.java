/*
 * When run, calls show() on the fragment's keyboard helper; as a Runnable it can be handed to code
 * that runs it later.
 */
package app.editprofile.callbacks;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class ReloadRunnable implements Runnable {
    public final EditProfileFragment fragment;

    public ReloadRunnable(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void run() {
        EditProfileFragment fragment = this.fragment;
        fragment.getKeyboardHelper().show();
    }
}
