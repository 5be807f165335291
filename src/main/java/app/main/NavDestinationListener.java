package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.analytics.EventTrackingKt;
import app.databinding.MainActivityBinding;
import app.common2.NavItem;

import app.ui.callbacks.b_2;

import com.braterio.smash.feature.MainActivity;

import k.u.x.a;

public final class NavDestinationListener implements NavController.b_2 {
    public final MainActivity activity;

    @Override
    public final void a(NavController controller, k.u.m_2 destination, Bundle bundle) {
        MainActivity activity = this.activity;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        p.m.c.h.e(controller, "$noName_0");
        p.m.c.h.e(destination, "destination");
        // Only destinations of type a.a_2 are logged as screen views.
        if (destination instanceof a.a_2) {
            EventTrackingKt.logScreenView((a.a_2) destination);
        }
        NavItem.Companion companion = NavItem.companion;
        int destinationId = destination.r;
        NavItem[] navItems = NavItem.values();
        NavItem navItem = null;
        // The first NavItem whose destinationId matches wins; a destination that matches none
        // falls back to NavItem.OTHER.
        for (int index = 0; index < navItems.length; index++) {
            if (navItems[index].destinationId == destinationId) {
                navItem = navItems[index];
                break;
            }
        }
        if (navItem == null) {
            navItem = NavItem.OTHER;
        }
        // Full-screen items pass 0 to q, and all others pass b_2.i0(4).
        if (navItem.fullScreen) {
            k.b.c.a actionBar = activity.N();
            if (actionBar != null) {
                actionBar.q(0.0f);
            }
        } else {
            k.b.c.a actionBar = activity.N();
            if (actionBar != null) {
                actionBar.q(b_2.i0(4));
            }
        }
        // Cancel any pending delayed runnable first, so a quick switch from a hiding destination
        // to a showing one cannot run a stale callback 200 ms later.
        activity.handler.removeCallbacks(activity.delayedRunnable);
        if (navItem.showTabBar) {
            k.b.c.a actionBar = activity.N();
            if (actionBar != null) {
                actionBar.f();
            }
        } else {
            // This runs after 200 ms unless the next destination change cancels it above.
            activity.handler.postDelayed(activity.delayedRunnable, 200L);
        }
        MainActivityBinding mainActivityBinding = activity.binding;
        if (mainActivityBinding == null) {
            p.m.c.h.l("binding");
            throw null;
        }
        View bottomNavigationView = mainActivityBinding.bottomNavigationView;
        p.m.c.h.d(bottomNavigationView, "binding.bottomNavigationView");
        // 0 and 8 are View.VISIBLE and View.GONE.
        bottomNavigationView.setVisibility(!navItem.hideBottomNavigation ? 0 : 8);
        // The playlist view follows the bottom bar only once initialized is set; before that its
        // visibility is left unchanged.
        if (activity.initialized) {
            MainActivityBinding mainActivityBinding2 = activity.binding;
            if (mainActivityBinding2 == null) {
                p.m.c.h.l("binding");
                throw null;
            }
            View view = mainActivityBinding2.currentPlaylist;
            p.m.c.h.d(view, "binding.currentPlaylist");
            view.setVisibility(navItem.hideBottomNavigation ? 8 : 0);
        }
    }

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }
}
