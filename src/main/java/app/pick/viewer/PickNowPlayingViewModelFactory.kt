/*
 * Hands ViewModelProvider the instance from the fragment's pickNowPlayingViewModelFactory
 * provider, whatever modelClass is requested, cast unchecked to T.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.pick_viewer.PickViewerFragment

class PickNowPlayingViewModelFactory constructor(
    private val fragment: PickViewerFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.pickNowPlayingViewModelFactory.get() as T
    }
}
