/*
 * Returns, for any requested class, the ViewModel produced by the fragment's
 * systemNotificationViewModelFactory; the cast is unchecked, so callers must request exactly that
 * type or get a ClassCastException where the result is used.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment

internal class SystemNotificationViewModelFactoryProvider constructor(

    private val fragment: LiveGroupViewingAllUserBottomSheetDialogFragment,

) : ViewModelProvider.NewInstanceFactory() {

    /**
     * [LiveGroupViewingAllUserBottomSheetDialogFragment.systemNotificationViewModelFactory]から取得する。
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.systemNotificationViewModelFactory.get() as T
}
