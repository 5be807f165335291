package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodePickShareBottomSheetDialogFragment

/**
 * Builds the share sheet's view model for the episode in the sheet's arguments.
 */
class EpisodePickShareViewModelFactory(
    private val fragment: EpisodePickShareBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelFactory.create(fragment.episodeId) as T
    }
}

/**
 * The activity's notification view model, from the share sheet's provider.
 */
class EpisodePickShareSystemNotificationFactory(
    private val fragment: EpisodePickShareBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelProvider.get() as T
    }
}
