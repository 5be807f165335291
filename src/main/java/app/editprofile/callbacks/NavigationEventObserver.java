/*
 * Reacts to string events for the edit-profile screen. CHANGE_PERMISSION opens the system
 * app-details settings page for this package, and CONFIRM_DISPOSE pops the navigation back stack.
 * Any other value, including null, matches neither comparison and is ignored.
 */
package app.editprofile.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.edit_profile.EditProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationEventObserver implements Observer {
    public final EditProfileFragment fragment;

    public NavigationEventObserver(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String it = (String) obj;
        Fragment fragment = this.fragment;
        if (Intrinsics.areEqual(it, "CHANGE_PERMISSION")) {
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package-scheme URI carrying this app's package name tells the settings screen
            // which app's details page to open.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else if (Intrinsics.areEqual(it, "CONFIRM_DISPOSE")) {
            NavController navController = NavHostFragment.findNavController(fragment);
            navController.popBackStack();
        }
    }
}
