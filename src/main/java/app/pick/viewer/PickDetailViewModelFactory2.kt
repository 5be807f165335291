/*
 * Supplies the pick detail bottom sheet's view model by taking an instance from the fragment's
 * systemNotificationViewModelFactory provider.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment

class PickDetailViewModelFactory2 constructor(
    private val fragment: PickDetailBottomSheetDialogFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, and whatever the provider returns is cast to T unchecked.
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
