package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment

/**
 * Builds the view model from the fragment's episodeViewerViewModelFactory, keyed by streamSource's
 * seriesId, whatever modelClass asks for, through an unchecked cast.
 */
class EpisodeViewerViewModelFactory(
    val fragment: EpisodeViewerFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // streamSource must already be available on the fragment when the provider first creates
        // this view model.
        return fragment.episodeViewerViewModelFactory.create(fragment.streamSource.seriesId) as T
    }
}
