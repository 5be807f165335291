/*
 * Passes a navigation menu selection from the menu bottom sheet to the sheet's own item-select
 * callback, dismissing the sheet first.
 */
package app.feature.dialog;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;

public final class MenuNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MenuBottomSheetDialogFragment fragment;

    public MenuNavigationListener(MenuBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the menu and hands the chosen item to the menu's listener.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        fragment.dismiss();
        // The callback's Boolean result is returned unchanged; for NavigationView, true marks the
        // item as the selected one.
        return fragment.getOnNavigationItemSelectListener().invoke(item);
    }
}
