/*
 * Supplies the dialog's view model from the fragment's dialogViewModelFactory provider and ignores
 * modelClass, so callers must request the class that get() yields.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment

class AllUserDialogViewModelFactory(
    private val fragment: LiveGroupViewingAllUserBottomSheetDialogFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) = fragment.dialogViewModelFactory.get() as T
}
