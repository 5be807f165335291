package app.episode.viewer.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;

import app.analytics.EventTrackingKt;

/**
 * Logs a screen view for each FragmentNavigator.Destination. Other destination types are ignored,
 * and the listener holds no state.
 */
public final class EpisodeViewerNavListener implements NavController.OnDestinationChangedListener {
    public static final EpisodeViewerNavListener INSTANCE = new EpisodeViewerNavListener();

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        if (destination instanceof FragmentNavigator.Destination) {
            EventTrackingKt.logScreenView((FragmentNavigator.Destination) destination);
        }
    }
}
