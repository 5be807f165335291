package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment

/**
 * Builds the sheet's view model for the channel of the episode shown, as the sheet reads it when
 * the view model is first asked for.
 */
class ChannelDetailViewModelFactory(
    private val fragment: ChannelDetailBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelFactory.create(fragment.channelId, fragment.isChannelInMyList) as T
    }
}
