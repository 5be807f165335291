/*
 * Returns whatever the fragment's dialogViewModelFactory yields from get(), cast to the requested
 * type without looking at modelClass.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider

class PickDetailDialogViewModelFactory(private val fragment: PickDetailBottomSheetDialogFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a type mismatch only fails where the caller uses the result.
        return fragment.dialogViewModelFactory.get() as T
    }
}
