/*
 * Supplies the result of the fragment's system notification factory to a ViewModelProvider, with
 * an unchecked cast and the requested class ignored.
 */
package app.channel.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.channel.ChannelFragment

class SystemNotificationViewModelProvider(
        private val fragment: ChannelFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }

}
