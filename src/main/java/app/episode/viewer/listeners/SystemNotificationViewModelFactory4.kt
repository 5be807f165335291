/*
 * Gives ViewModelProvider the object that the fragment's systemNotificationViewModelFactory
 * provider returns, cast to the requested type without looking at modelClass, so the fragment
 * decides what is built.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment

internal class SystemNotificationViewModelFactory4(
    private val fragment: EpisodePickSelectBottomSheetDialogFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
