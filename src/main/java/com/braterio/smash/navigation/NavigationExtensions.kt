package com.braterio.smash.navigation

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.snackbar.NavSelectionCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * Bottom tabs with one NavHostFragment and one back stack per tab. navGraphIds gives the tab
 * graphs; each graph's id must equal its menu item id. Deep links in intent are handed to the
 * tab graphs, and the tab that takes one is selected. reselectedListener gets a tap on the tab
 * already shown. Returns the NavController of the selected tab, updated on each switch.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    reselectedListener: NavigationBarView.OnItemReselectedListener
): LiveData<NavController> {
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    var firstFragmentGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) {
            firstFragmentGraphId = graphId
        }
        graphIdToTagMap.put(graphId, fragmentTag)
        // Only the selected tab stays attached.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    val selectedItemTag = Ref.ObjectRef<String>().apply { element = graphIdToTagMap[selectedItemId] }
    val isOnFirstFragment = Ref.BooleanRef().apply { element = selectedItemTag.element == firstFragmentTag }

    setOnItemSelectedListener(
        NavSelectionCallback(graphIdToTagMap, fragmentManager, selectedItemTag, firstFragmentTag, isOnFirstFragment, selectedNavController)
    )
    setOnItemReselectedListener(reselectedListener)

    handleDeepLink(navGraphIds, fragmentManager, intent)

    // Back from another tab pops to the start tab: select its item again.
    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirstFragment.element && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            selectedItemId = firstFragmentGraphId
        }
        // A controller left with no destination (after process death) starts its graph again.
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }
    return selectedNavController
}

/**
 * Hands the intent's deep link to each tab graph set up by setupWithNavController, and selects
 * the tab whose graph takes it.
 */
fun BottomNavigationView.handleDeepLink(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    intent: Intent
) {
    navGraphIds.forEachIndexed { index, _ ->
        val navHostFragment = fragmentManager.findFragmentByTag(getFragmentTag(index)) as NavHostFragment? ?: return@forEachIndexed
        val navController = navHostFragment.navController
        if (navController.handleDeepLink(intent) && selectedItemId != navController.graph.id) {
            selectedItemId = navController.graph.id
        }
    }
}

/**
 * The screen shown in the selected tab, or null before setupWithNavController has run.
 */
fun BottomNavigationView.currentFragment(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager
): Fragment? {
    navGraphIds.forEachIndexed { index, _ ->
        val navHostFragment = fragmentManager.findFragmentByTag(getFragmentTag(index)) as NavHostFragment?
        if (navHostFragment != null && navHostFragment.navController.graph.id == selectedItemId) {
            return navHostFragment.childFragmentManager.primaryNavigationFragment
        }
    }
    return null
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

/**
 * The tab's NavHostFragment: the one kept under fragmentTag, or a new one added to containerId.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.commitNow {
        add(containerId, navHostFragment, fragmentTag)
    }
    return navHostFragment
}

private fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    for (index in 0 until backStackEntryCount) {
        if (getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
