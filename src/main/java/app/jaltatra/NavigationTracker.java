package app.jaltatra;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.analytics.EventTrackingKt;

import com.braterio.smash.feature.pick_post.JaltaTraActivity;

import p.m.c.h;

/**
 * Shared listener with no state. Only destinations of type k.u.x.a.a_2 are logged as screen views.
 * All other destinations are ignored.
 */
public final class NavigationTracker implements NavController.b_2 {
    public static final NavigationTracker INSTANCE = new NavigationTracker();

    @Override
    public final void a(NavController navController, k.u.m_2 destination, Bundle bundle) {
        int state = JaltaTraActivity.staticState;
        h.e(navController, "$noName_0");
        h.e(destination, "destination");
        if (destination instanceof k.u.x.a.a_2) {
            EventTrackingKt.logScreenView((k.u.x.a.a_2) destination);
        }
    }
}
