/*
 * Builds the channel view model for a ViewModelProvider, ignoring the requested class and passing
 * the channel id currently held by the fragment's channel view model.
 */
package app.channel.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.channel.ChannelFragment

class ChannelViewModelProvider(
        private val fragment: ChannelFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>)
            = fragment.channelViewModelFactory.create(fragment.channelViewModel.channelId) as T

}
