package app.jaltatra;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;

import app.analytics.EventTrackingKt;

import com.braterio.smash.feature.pick_post.JaltaTraActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared listener with no state. Only destinations of type FragmentNavigator.Destination are
 * logged as screen views. All other destinations are ignored.
 */
public final class NavigationTracker implements NavController.OnDestinationChangedListener {
    public static final NavigationTracker INSTANCE = new NavigationTracker();

    // The name JaltaTraActivity reads the shared listener by.
    public static final NavigationTracker instance = INSTANCE;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        int state = JaltaTraActivity.staticState;
        Intrinsics.checkNotNullParameter(navController, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (destination instanceof FragmentNavigator.Destination) {
            EventTrackingKt.logScreenView((FragmentNavigator.Destination) destination);
        }
    }
}
