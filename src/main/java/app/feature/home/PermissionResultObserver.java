/*
 * Receives the outcome of the phone permission request. Approval starts 5G detection. A denial
 * shows an explanation dialog when the system says a rationale is warranted.
 */
package app.feature.home;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.feature.dialog.SimpleAlertDialogFragment;
import app.util.PhonePermissions;
import app.support.tools.outline.NavArgsUtil;

import com.braterio.smash.R;
import com.braterio.smash.feature.home.HomeFragment;

public final class PermissionResultObserver implements ActivityResultCallback {
    public final HomeFragment fragment;

    public PermissionResultObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment fragment = this.fragment;
        Boolean granted = (Boolean) result;
        if (!granted) {
            String[] permissions = PhonePermissions.requiredPermissions;
            boolean showRationale = false;
            // Any single permission that needs a rationale is enough to show the dialog.
            for (String permission : permissions) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    showRationale = true;
                    break;
                }
            }

            // When no permission needs a rationale, a denial ends here with no message and no
            // retry.
            if (showRationale) {
                // This dialog uses the EXPLAIN_PERMISSION key and has no title, unlike the
                // EXPLAIN_DETECT_5G_PERMISSION prompt shown before asking.
                Bundle args = NavArgsUtil.createArgs("SimpleAlertDialogFragment", "EXPLAIN_PERMISSION");
                args.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_DETECT_5G_PERMISSION_EXPLAIN_MESSAGE));
                args.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_OK));
                SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
                dialog.setArguments(args);
                dialog.setCancelable(true);
                FragmentManager manager = fragment.getChildFragmentManager();
                dialog.show(manager, SimpleAlertDialogFragment.class.getName());
            }
        } else {
            // Detection starts only after the launcher reports the permissions as granted.
            fragment.startDetecting5G();
        }

    }
}
