/*
 * Lets ViewModelProvider build the video view model through the fragment's factory, keyed by the
 * id of the episode held by episodeViewModelDelegate. The requested class is ignored and the
 * result is cast to T unchecked.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment

class EpisodeVideoViewModelFactory(
    private val fragment: EpisodeVideoFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val factory = fragment.episodeVideoViewModelFactory
        val episodeId = fragment.episodeViewModelDelegate.value.episode.id
        return factory.create(episodeId) as T
    }
}
