/*
 * Lets ViewModelProvider build the pick selection view model with the fragment's own factory and
 * the episodeId from its navigation arguments, whatever class is requested.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment

internal class EpisodePickSelectViewModelFactory(
    private val fragment: EpisodePickSelectBottomSheetDialogFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.episodePickSelectBottomSheetViewModelFactory.create(fragment.argsViewModel.value.episodeId) as T
    }
}
