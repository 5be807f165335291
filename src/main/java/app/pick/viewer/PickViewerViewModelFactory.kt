/*
 * Returns the fragment's pickViewerViewModelFactory.get() result, cast unchecked to the requested
 * type.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import com.braterio.smash.feature.pick_viewer.PickViewerFragment
import androidx.lifecycle.ViewModelProvider

class PickViewerViewModelFactory(private val fragment: PickViewerFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.pickViewerViewModelFactory.get() as T
    }
}
