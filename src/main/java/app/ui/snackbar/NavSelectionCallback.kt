package app.ui.snackbar

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * Switches the bottom tabs: each tab is a NavHostFragment kept in fragmentManager under its tag.
 * The start tab stays at the bottom of the back stack; another tab is attached on top of it, so
 * back from any tab returns to the start tab. selectedItemTag and isOnFirstFragment are shared
 * with the back stack listener of setupWithNavController, hence the Ref holders.
 */
class NavSelectionCallback(
    val graphIdToTagMap: SparseArray<String>,
    val fragmentManager: FragmentManager,
    val selectedItemTag: Ref.ObjectRef<String>,
    val startTag: String,
    val isOnFirstFragment: Ref.BooleanRef,
    val selectedNavController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {

    /**
     * True when the tab was switched. Nothing changes once the state is saved or when the shown
     * tab is selected again.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        if (selectedItemTag.element == newlySelectedItemTag) {
            return false
        }
        // Back to the start tab, dropping any other tab stacked on it.
        fragmentManager.popBackStack(startTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (startTag != newlySelectedItemTag) {
            fragmentManager.commit {
                attach(selectedFragment)
                // System back goes to this tab's NavController.
                setPrimaryNavigationFragment(selectedFragment)
                graphIdToTagMap.forEach { _, fragmentTag ->
                    if (fragmentTag != newlySelectedItemTag) {
                        detach(fragmentManager.findFragmentByTag(startTag)!!)
                    }
                }
                addToBackStack(startTag)
                setReorderingAllowed(true)
            }
        }
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = newlySelectedItemTag == startTag
        selectedNavController.value = selectedFragment.navController
        return true
    }
}
