/*
 * Hands ViewModelProvider the object returned by get() on the fragment's networkViewModelFactory,
 * ignoring the requested class and casting the result to T unchecked.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment

class NetworkViewModelFactory2(
    private val fragment: EpisodeVideoFragment
) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.networkViewModelFactory.get() as T
    }
}
