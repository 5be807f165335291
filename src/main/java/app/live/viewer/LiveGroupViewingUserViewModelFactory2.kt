/*
 * ViewModelProvider factory that ignores the requested class. It builds the viewmodel through the
 * fragment's assisted factory, using the shared viewmodel's group viewing id, and casts the result
 * to T without checking.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment

@Suppress("UNCHECKED_CAST")
class LiveGroupViewingUserViewModelFactory2(
    private val fragment: LiveGroupViewingUserBottomSheetDialogFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.liveGroupViewingUserBottomSheetViewModelFactory.create(
            fragment.sharedViewModel.groupViewingId
        ) as T
    }
}
