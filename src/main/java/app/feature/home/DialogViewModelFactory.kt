/*
 * Returns whatever homeFragment.dialogViewModelFactory.get() yields, cast unchecked to T, without
 * looking at modelClass.
 */
package app.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.home.HomeFragment

class DialogViewModelFactory(private val homeFragment: HomeFragment) :
        ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return homeFragment.dialogViewModelFactory.get() as T
    }
}
