/*
 * Builds the view model through the fragment's liveGroupViewingAllUserBottomSheetViewModelFactory,
 * passing the groupViewingId from the fragment's navArgs. modelClass is not checked, and the
 * result is cast to T.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment

class LiveGroupViewModelFactory(private val fragment: LiveGroupViewingAllUserBottomSheetDialogFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.liveGroupViewingAllUserBottomSheetViewModelFactory.create(fragment.navArgs.groupViewingId) as T
    }
}
