package app.ui.nav

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import app.ui.snackbar.NavSelectionCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom navigation's menu callback, with the tab switch of NavSelectionCallback inlined:
 * the same routing NavigationBarView does for the listeners that setupWithNavController sets,
 * for a menu driven by hand. It is given those two listeners, since the view keeps its own
 * private.
 */
class NavItemSelectedListener(
    val reselectedListener: NavigationBarView.OnItemReselectedListener?,
    val selectedListener: NavigationBarView.OnItemSelectedListener?,
    val navView: BottomNavigationView
) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Reselecting the current item goes to reselectedListener and consumes the event without
        // switching fragments.
        if (reselectedListener != null && item.itemId == navView.selectedItemId) {
            reselectedListener.onNavigationItemReselected(item)
            return true
        }

        // Yields false when navView.selectedListener is null. The cast throws if it is not a
        // NavSelectionCallback.
        return selectedListener?.let { selectedItemSelectedListener ->
            val itemHandled = with(selectedItemSelectedListener as NavSelectionCallback) {
                val newlySelectedItemTag = graphIdToTagMap[item.itemId]
                // Fragment transactions after state is saved throw IllegalStateException, so
                // nothing changes here.
                if (!fragmentManager.isStateSaved) {
                    // Selecting the tab already shown does nothing and falls through to false.
                    if (selectedItemTag.element != newlySelectedItemTag) {
                        // pop the back stack up to and including the start tab's entry
                        fragmentManager.popBackStack(
                            startTag,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )

                        // get the selected fragment using tag
                        val selectedFragment =
                            fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                        // if selected tab is not start tab then add selected fragment to the back stack of start tab
                        if (startTag != newlySelectedItemTag) {
                            // The start tab needs no transaction, because popping inclusively
                            // already returns to it. The cast above throws if no fragment carries
                            // the new tag.
                            fragmentManager.commit {

                                // attach the selected fragment
                                attach(selectedFragment)

                                // Makes system back go to this fragment's NavController.
                                setPrimaryNavigationFragment(selectedFragment)

                                // detach the start tab's fragment for every other tab
                                graphIdToTagMap.forEach { _, fragmentTagIterator ->
                                    if (fragmentTagIterator != newlySelectedItemTag) {
                                        // Looks up the start fragment on each pass; !! throws if
                                        // it is gone.
                                        detach(fragmentManager.findFragmentByTag(startTag)!!)
                                    }
                                }

                                // newly selected fragment to the back stack of start tab
                                addToBackStack(startTag)

                                // Lets the FragmentManager merge the attach and detach operations
                                // in this transaction.
                                setReorderingAllowed(true)
                            }
                        }
                        // Recorded only after a real switch, so the tag always matches the
                        // fragment shown.
                        selectedItemTag.element = newlySelectedItemTag
                        isOnFirstFragment.element = selectedItemTag.element == startTag
                        selectedNavController.value = selectedFragment.navController
                        return@with true
                    }
                }
                // Reached when state is saved or the tab is unchanged.
                false
            }
            // true tells the menu that the listener rejected the item
            !itemHandled
        } ?: false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
