/*
 * Lets a ViewModelProvider obtain a view model for LiveGroupViewingUserBottomSheetDialogFragment
 * from the fragment's systemNotificationViewModelFactory. create ignores modelClass and casts
 * whatever get() returns, so callers must ask for that type.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment

class LiveGroupViewingUserViewModelFactory(
    private val fragment: LiveGroupViewingUserBottomSheetDialogFragment
): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
