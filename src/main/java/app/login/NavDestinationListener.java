/*
 * Keeps LoginActivity's action bar and screen-view logging in step with navigation. On each
 * destination change it logs a screen view for fragment destinations. It then shows the action bar
 * with an Up arrow only on the web view destination and hides it on all others.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.analytics.EventTrackingKt;

import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final LoginActivity activity;

    public NavDestinationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        // Held as AppCompatActivity because only getSupportActionBar is needed from it.
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The controller is not used; only the destination decides what happens.
        Intrinsics.checkNotNullParameter(controller, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Only FragmentNavigator destinations are logged. Others change the bar without an event.
        if (destination instanceof androidx.navigation.fragment.FragmentNavigator.Destination) {
            EventTrackingKt.logScreenView((androidx.navigation.fragment.FragmentNavigator.Destination) destination);
        }

        // The web view gets setDisplayHomeAsUpEnabled(true) and show(); every other destination
        // gets setDisplayHomeAsUpEnabled(false) and hide(). getSupportActionBar() may return null,
        // so each call is checked.
        if (destination.getId() == R.id.web_view) {
            androidx.appcompat.app.ActionBar actionBar1 = activity.getSupportActionBar();
            if (actionBar1 != null) {
                actionBar1.setDisplayHomeAsUpEnabled(true);
            }

            androidx.appcompat.app.ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.show();
            }
        } else {
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }

            androidx.appcompat.app.ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                // Hiding the bar on every destination other than the web view means the remaining
                // login screens show no action bar.
                actionBar2.hide();
            }
        }
    }
}
