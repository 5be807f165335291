/*
 * Logs screen views during navigation: each destination change passes through this listener, and
 * fragment destinations are reported through EventTrackingKt.logScreenView.
 */
package app.live.viewer;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;

import app.analytics.EventTrackingKt;
import com.braterio.smash.feature.live_viewer.LiveViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * The listener holds no state, so one shared instance can serve every NavController it is
     * registered with.
     */
    public static final DestinationChangedListener INSTANCE = new DestinationChangedListener();

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        NavDestination destination = navDestination;
        int i = LiveViewerActivity.NOT_SET;
        Intrinsics.checkNotNullParameter(navController, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Only destinations of type FragmentNavigator.Destination are logged as screen views; all
        // other destinations pass silently.
        if (destination instanceof FragmentNavigator.Destination) {
            EventTrackingKt.logScreenView((FragmentNavigator.Destination) destination);
        }
    }
}
