/*
 * Handles the result of a multi-permission request. If nothing was denied it continues to the
 * fragment's image chooser. Otherwise it shows a SimpleAlertDialogFragment whose request key and
 * text depend on whether Android reports that a rationale should be shown. The CHANGE_PERMISSION
 * key used for the second dialog is the same string NavigationEventObserver answers by opening app
 * settings.
 */
package app.editprofile.callbacks;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.feature.dialog.SimpleAlertDialogFragment;
import app.support.tools.outline.NavArgsUtil;

import com.braterio.smash.R;
import com.braterio.smash.feature.edit_profile.EditProfileFragment;

import java.util.Iterator;
import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final EditProfileFragment fragment;

    public PermissionResultCallback(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean isAllGranted;
        boolean shouldExplain;
        Map<String, Boolean> result = (Map) obj;
        EditProfileFragment fragment = this.fragment;
        // An empty map has no denied entry, so it counts as all granted and goes straight to the
        // chooser.
        if (result.isEmpty()) {
            isAllGranted = true;
        } else {
            // The loop stops at the first entry whose value is false. For example, a map of read
            // true and write false gives isAllGranted false.
            Iterator it = result.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    isAllGranted = true;
                    break;
                } else if (!(Boolean) ((Map.Entry) it.next()).getValue()) {
                    isAllGranted = false;
                    break;
                }
            }
        }
        if (!isAllGranted) {
            // One permission in storagePermissions needing a rationale is enough to show the
            // explanation dialog rather than the settings dialog.
            String[] arr = EditProfileFragment.storagePermissions;
            int itemCount = arr.length;
            int index = 0;
            while (true) {
                if (index >= itemCount) {
                    shouldExplain = false;
                    break;
                }
                if (fragment.shouldShowRequestPermissionRationale(arr[index])) {
                    shouldExplain = true;
                    break;
                }
                index++;
            }
            if (shouldExplain) {
                // The explanation dialog is cancellable and has only an OK button. It is shown
                // through the child fragment manager, so it belongs to this fragment.
                Bundle args = NavArgsUtil.createArgs("SimpleAlertDialogFragment", "EXPLAIN_PERMISSION");
                args.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_STORAGE_PERMISSION_EXPLAIN_MESSAGE));
                args.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_OK));
                SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
                dialog.setArguments(args);
                dialog.setCancelable(true);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                dialog.show(childFragmentManager, SimpleAlertDialogFragment.class.getName());
                return;
            }
            // With no rationale to show, the user is offered Settings and Cancel buttons instead.
            Bundle args2 = NavArgsUtil.createArgs("SimpleAlertDialogFragment", "CHANGE_PERMISSION");
            args2.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_STORAGE_PERMISSION_DENY_MESSAGE));
            args2.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_SETTING));
            args2.putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_CANCEL));
            SimpleAlertDialogFragment dialog2 = new SimpleAlertDialogFragment();
            dialog2.setArguments(args2);
            dialog2.setCancelable(true);
            FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
            dialog2.show(childFragmentManager2, SimpleAlertDialogFragment.class.getName());
            return;
        }
        // Reached only when no entry in the result map was false.
        fragment.launchImageChooser2();
    }
}
