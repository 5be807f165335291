/*
 * Lets ViewModelProvider obtain the notification view model from the fragment's
 * notificationViewModelFactory.
 */
package app.notification.settings.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.notification.NotificationFragment

class NotificationViewModelFactory(private val fragment: NotificationFragment) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so any requested type gets the same provider's result through an
     * unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.notificationViewModelFactory.get() as T
    }
}
