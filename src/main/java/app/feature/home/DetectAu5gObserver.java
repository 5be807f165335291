/*
 * Handles a request to switch 5G detection on or off for the home screen. When the value is true
 * and the fragment can request permissions, detection starts if every required phone permission is
 * granted. If not, the observer shows an explanation dialog or launches the system permission
 * request. A false value, or a fragment that cannot request permissions, dismisses the
 * limited-access preview instead.
 */
package app.feature.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.collections.ArraysKt;
import app.feature.dialog.SimpleAlertDialogFragment;
import app.util.PhonePermissions;
import app.support.tools.outline.NavArgsUtil;

import com.braterio.smash.R;
import com.braterio.smash.feature.home.HomeFragment;

public final class DetectAu5gObserver implements Observer {
    public final HomeFragment fragment;

    public DetectAu5gObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        Boolean enableDetectingAu5g = (Boolean) value;
        // Both a false value and a fragment that cannot request permissions fall through to the
        // dismissal at the end.
        if (fragment.canRequestPermission()) {
            if (enableDetectingAu5g) {
                Context context = fragment.requireContext();
                // Permissions only count as granted from API 30 on
                boolean granted = false;
                if (Build.VERSION.SDK_INT >= 30) {
                    granted = true;
                    for (String permission : PhonePermissions.requiredPermissions) {
                        // Any single permission returning something other than 0,
                        // PERMISSION_GRANTED, makes the whole set count as not granted.
                        if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                            granted = false;
                            break;
                        }
                    }
                }
                if (granted) {
                    fragment.startDetecting5G();
                    return;
                }
                String[] permissions = PhonePermissions.requiredPermissions;
                boolean showRationale = false;
                for (String permission : permissions) {
                    // One permission that needs a rationale is enough to show the explanation
                    // instead of asking again.
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    // The request key is the same string that PermissionActionObserver reacts to
                    // by launching the permission request.
                    Bundle args = NavArgsUtil.createArgs("SimpleAlertDialogFragment", "EXPLAIN_DETECT_5G_PERMISSION");
                    args.putString("ARG_TITLE_STRING", fragment.getString(R.string.L_VIEW_LIMITED_ACCESS_5G_TITLE));
                    args.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_VIEW_LIMITED_ACCESS_5G_MESSAGE));
                    args.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_OK));
                    SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
                    dialog.setArguments(args);
                    dialog.setCancelable(true);
                    FragmentManager manager = fragment.getChildFragmentManager();
                    dialog.show(manager, SimpleAlertDialogFragment.class.getName());
                    return;
                }
                // At this point no permission needs a rationale, so the system prompt is requested
                // directly.
                if (fragment.canRequestPermission()) {
                    fragment.permissionLauncher.launch(ArraysKt.asList(permissions), null);
                }
                return;
            }
        }
        fragment.getLimitedAccessPreviewViewModel().dismissPreview();
    }
}
