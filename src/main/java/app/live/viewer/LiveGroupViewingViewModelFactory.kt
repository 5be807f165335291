/*
 * Builds the group-viewing sheet's view model from the sheet's arguments and the group viewing id
 * held by its shared view model, ignoring the requested class.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment

class LiveGroupViewingViewModelFactory(val fragment: LiveGroupViewingBottomSheetDialogFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws ClassCastException when sharedVM's value is not the sheet's argument object.
        val args = fragment.sharedVM.value as LiveGroupViewingBottomSheetDialogFragmentArgs
        val groupViewingId = fragment.sharedViewModel.groupViewingId
        return fragment.liveGroupViewingBottomSheetViewModelFactory.create(
            args.liveInfoId,
            groupViewingId
        ) as T
    }
}
