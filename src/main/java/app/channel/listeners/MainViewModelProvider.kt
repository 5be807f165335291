/*
 * Supplies the fragment's main factory result to a ViewModelProvider, without checking it against
 * the requested class.
 */
package app.channel.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.channel.ChannelFragment

class MainViewModelProvider(
        private val fragment: ChannelFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.mainViewModelFactory.get() as T
    }

}
