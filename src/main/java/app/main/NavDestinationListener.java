/*
 * Adjusts MainActivity's chrome each time the navigation destination changes. The destination id
 * is matched to a NavItem, falling back to NavItem.OTHER, and that item's flags decide the action
 * bar elevation and whether the action bar hides at once or a delayed runnable is scheduled. The
 * same flags decide whether the bottom navigation and the current playlist views show. Fragment
 * destinations are also logged as screen views. The listener shares the activity's handler and
 * delayedRunnable, so a run still pending from an earlier destination is cancelled first.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.analytics.EventTrackingKt;
import app.databinding.ActivityMainBinding;
import app.common2.NavItem;

import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.feature.MainActivity;

import androidx.navigation.fragment.FragmentNavigator;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        MainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "$noName_0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // Only FragmentNavigator destinations are logged as screen views.
        if (destination instanceof FragmentNavigator.Destination) {
            EventTrackingKt.logScreenView((FragmentNavigator.Destination) destination);
        }
        // Linear scan over all NavItem values, and the first item whose destinationId matches
        // wins. An id with no match, for example a dialog destination not listed in NavItem, is
        // handled as OTHER.
        int destinationId = destination.getId();
        NavItem[] navItems = NavItem.values();
        NavItem navItem = null;
        for (int index = 0; index < navItems.length; index++) {
            if (navItems[index].destinationId == destinationId) {
                navItem = navItems[index];
                break;
            }
        }
        if (navItem == null) {
            navItem = NavItem.OTHER;
        }
        // Full-screen items pass 0 to setElevation, and all others pass dpToPx(4).
        if (navItem.fullScreen) {
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0.0f);
            }
        } else {
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(BindingAdapters.dpToPx(4));
            }
        }
        // removeCallbacks drops every pending post of delayedRunnable. After fast successive
        // changes, at most one run stays scheduled, from the latest destination without
        // showTabBar.
        activity.handler.removeCallbacks(activity.delayedRunnable);
        // With showTabBar set, the action bar is hidden immediately. Otherwise the action bar is
        // not touched here, and delayedRunnable runs on the handler after 200 ms.
        if (navItem.showTabBar) {
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            activity.handler.postDelayed(activity.delayedRunnable, 200L);
        }
        ActivityMainBinding mainActivityBinding = activity.binding;
        // If binding is not yet assigned, this throws UninitializedPropertyAccessException, and
        // the throw null line is never reached.
        if (mainActivityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View bottomNavigationView = mainActivityBinding.bottomNavigationView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
        // 0 is View.VISIBLE and 8 is View.GONE, so hideBottomNavigation true also removes the bar
        // from layout.
        bottomNavigationView.setVisibility(!navItem.hideBottomNavigation ? 0 : 8);
        // initialized is written by ViewStateObserver from UiModel.showPlaylist. While it is
        // false, the playlist view keeps whatever visibility it had. Once it is true, the playlist
        // follows the same flag as the bottom navigation.
        if (activity.initialized) {
            ActivityMainBinding mainActivityBinding2 = activity.binding;
            if (mainActivityBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = mainActivityBinding2.currentPlaylist;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.currentPlaylist");
            view.setVisibility(navItem.hideBottomNavigation ? 8 : 0);
        }
    }

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }
}
