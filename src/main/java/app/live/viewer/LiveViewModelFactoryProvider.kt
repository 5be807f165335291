/*
 * Creates the live view model from the fragment's liveViewModelFactory, passing the playLive held
 * by liveNowPlayingViewModel when creation happens.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveFragment

class LiveViewModelFactoryProvider(
    private val fragment: LiveFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.liveViewModelFactory.create(fragment.liveNowPlayingViewModel.playLive) as T
    }
}
