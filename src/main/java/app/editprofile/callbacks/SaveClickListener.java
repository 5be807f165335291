/*
 * Any click on its view starts the fragment's storage permission check. Once every permission is
 * granted, the permission callback moves on to the image chooser.
 */
package app.editprofile.callbacks;

import android.view.View;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class SaveClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public SaveClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        fragment.checkStoragePermission();
    }
}
