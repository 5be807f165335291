/*
 * Supplies ViewModelProvider with whatever the fragment's systemNotificationViewModelFactory
 * provides.
 */
package app.notification.settings.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.notification.NotificationFragment

class SystemNotificationViewModelFactory(private val fragment: NotificationFragment) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked; the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.systemNotificationViewModelFactory.get() as T
}
