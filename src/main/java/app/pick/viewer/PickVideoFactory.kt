/*
 * Builds the video view model by passing the pick from the fragment's navigation args to
 * pickVideoViewModelFactory, ignoring modelClass.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.pick_viewer.PickVideoFragment

class PickVideoFactory(private val fragment: PickVideoFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.pickVideoViewModelFactory.create(fragment.args.pick) as T
    }
}
