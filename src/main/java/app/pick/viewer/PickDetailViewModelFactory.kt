/*
 * Builds the detail view model through the fragment's assisted factory, passing the id of the
 * parent's current pick.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider

class PickDetailViewModelFactory(private val fragment: PickDetailBottomSheetDialogFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // With no pick loaded yet, the id falls back to 0L.
        val viewModel = fragment.pickDetailBottomSheetViewModelFactory.create(fragment.parentViewModel.pick.value?.id ?: 0L)
        return viewModel as T
    }
}
