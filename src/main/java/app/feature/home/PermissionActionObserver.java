/*
 * Acts on the action string posted from a permission dialog. One action opens this app's system
 * settings page, and another re-runs the phone permission request.
 */
package app.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import kotlin.collections.ArraysKt;
import app.util.PhonePermissions;

import com.braterio.smash.feature.home.HomeFragment;

public final class PermissionActionObserver implements Observer {
    public final HomeFragment fragment;

    public PermissionActionObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        String action = (String) value;
        // Because the comparison is made on the constant side, a null value matches nothing, and
        // unknown actions are ignored.
        if ("CHANGE_PERMISSION".equals(action)) {
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI identifies this app to the settings screen.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else if ("EXPLAIN_DETECT_5G_PERMISSION".equals(action) && fragment.canRequestPermission()) {
            fragment.permissionLauncher.launch(ArraysKt.asList(PhonePermissions.requiredPermissions), null);
        }

    }
}
