/*
 * Lets ViewModelProvider build the detail sheet's view model from the fragment's own factory,
 * liveId and isAddMyList; modelClass is ignored and the result is cast to T.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment

class LiveInfoDetailViewModelFactory(private val fragment: LiveInfoDetailBottomSheetDialogFragment) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.liveInfoDetailBottomSheetViewModelFactory
            .create(fragment.liveId, fragment.isAddMyList) as T
    }
}
