/*
 * Adapts the fragment's own view model factory to ViewModelProvider: create ignores the requested
 * class, builds the model from the episodeId in the fragment's argsViewModel, and casts it to T
 * unchecked.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment

class EpisodePickCommentBottomSheetViewModelFactory(
    private val fragment: EpisodePickCommentBottomSheetDialogFragment
) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.episodePickCommentBottomSheetViewModelFactory.create(fragment.argsViewModel.episodeId) as T
    }
}
