/*
 * Supplies the main view model from the fragment's mainViewModelFactory provider for any requested
 * class, through an unchecked cast.
 */
package app.liveinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_info.LiveInfoFragment

class MainViewModelFactory(
    private val fragment: LiveInfoFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.mainViewModelFactory.get() as T
    }
}
