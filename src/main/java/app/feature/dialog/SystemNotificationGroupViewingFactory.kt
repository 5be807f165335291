/*
 * ViewModel factory for the add-user bottom sheet that returns whatever its
 * systemNotificationViewModelFactory provider yields. The requested class is not checked, and the
 * result is cast unchecked to T.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment

class SystemNotificationGroupViewingFactory(
    private val fragment: GroupViewingAddUserBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
