package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment

/**
 * Hands ViewModelProvider whatever the fragment's episodePlayerViewModelFactory returns, whatever
 * modelClass is requested, through an unchecked cast to T.
 */
class EpisodePlayerViewModelFactory(
    val fragment: EpisodeViewerFragment
): ViewModelProvider.NewInstanceFactory(){
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.episodePlayerViewModelFactory.get() as T
    }
}
