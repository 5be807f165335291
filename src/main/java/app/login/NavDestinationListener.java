package app.login;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.analytics.EventTrackingKt;

import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginActivity;

import p.m.c.h;

/**
 * Logs screen views and changes the action bar whenever the login nav destination changes.
 */
public final class NavDestinationListener implements NavController.b_2 {

    public final LoginActivity activity;

    public NavDestinationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(NavController controller, k.u.m_2 destination, Bundle bundle) {
        k.b.c.h activity = this.activity;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        h.e(activity, "this$0");
        h.e(controller, "$noName_0");
        h.e(destination, "destination");
        // Only destinations of type a_2 are logged. Others change the bar without an event.
        if (destination instanceof k.u.x.a.a_2) {
            EventTrackingKt.logScreenView((k.u.x.a.a_2) destination);
        }

        // The web view gets p(true) and y(); every other destination gets p(false) and f(). N()
        // may return null, so each call is checked.
        if (destination.r == R.id.web_view) {
            k.b.c.a actionBar1 = activity.N();
            if (actionBar1 != null) {
                actionBar1.p(true);
            }

            k.b.c.a actionBar2 = activity.N();
            if (actionBar2 != null) {
                actionBar2.y();
            }
        } else {
            k.b.c.a actionBar = activity.N();
            if (actionBar != null) {
                actionBar.p(false);
            }

            k.b.c.a actionBar2 = activity.N();
            if (actionBar2 != null) {
                actionBar2.f();
            }
        }
    }
}
