/*
 * Returns the system notification view model from the pick-comment sheet's provider for any
 * requested class. The unchecked cast is erased, so a wrong type fails only where the result is
 * used.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment

class LivePickCommentSystemNotificationFactory(val fragment: LivePickCommentBottomSheetDialogFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
