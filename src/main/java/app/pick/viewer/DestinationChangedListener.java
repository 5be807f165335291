/*
 * Logs a screen view each time navigation reaches a destination backed by a fragment. The single
 * shared INSTANCE holds no state, so it can be registered on more than one controller.
 */
package app.pick.viewer;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;

import app.analytics.EventTrackingKt;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public static final DestinationChangedListener INSTANCE = new DestinationChangedListener();

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        // Destinations of any other navigator type are skipped and not logged.
        if (destination instanceof FragmentNavigator.Destination) {
            EventTrackingKt.logScreenView((FragmentNavigator.Destination) destination);
        }
    }
}
