/*
 * Returns the system notification view model from the fragment's
 * systemNotificationViewModelFactory provider for any requested class, through an unchecked cast
 * to the caller's type.
 */
package app.liveinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_info.LiveInfoFragment

class SystemNotificationViewModelFactory(
    private val fragment: LiveInfoFragment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
