/*
 * Returns whatever homeFragment.viewModelFactory.get() yields, cast unchecked to T, ignoring
 * modelClass.
 */
package app.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.home.HomeFragment

class HomeViewModelFactory(private val homeFragment: HomeFragment) :
        ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return homeFragment.viewModelFactory.get() as T
    }
}
