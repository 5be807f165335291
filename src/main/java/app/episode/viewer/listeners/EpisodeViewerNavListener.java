package app.episode.viewer.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.analytics.EventTrackingKt;

/**
 * Logs a screen view for each destination of type a_2. Other destination types are ignored, and
 * the listener holds no state.
 */
public final class EpisodeViewerNavListener implements NavController.OnDestinationChangedListener {
    public static final EpisodeViewerNavListener INSTANCE = new EpisodeViewerNavListener();

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        if (destination instanceof k.u.x.a.a_2) {
            EventTrackingKt.logScreen((k.u.x.a.a_2) destination);
        }
    }
}
