/*
 * Builds the live info view model by passing the fragment's liveInfoId argument to its
 * liveInfoViewModelFactory. It ignores the requested class and casts without a check.
 */
package app.liveinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_info.LiveInfoFragment

class LiveInfoViewModelFactory(private val fragment: LiveInfoFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.liveInfoViewModelFactory.create(fragment.args.liveInfoId) as T
    }
}
