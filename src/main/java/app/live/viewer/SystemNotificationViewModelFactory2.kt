/*
 * Supplies the share sheet's system notification view model from the fragment's provider, ignoring
 * the requested class and casting unchecked.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment

class SystemNotificationViewModelFactory2(private val fragment: LivePickShareBottomSheetDialogFragment) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    fragment.systemNotificationViewModelFactory.get() as T
}
