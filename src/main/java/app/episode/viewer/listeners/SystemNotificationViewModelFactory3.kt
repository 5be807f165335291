/*
 * Supplies whatever the sheet fragment's systemNotificationViewModelFactory returns from get() as
 * the view model for any requested class, with an unchecked cast to T.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment

class SystemNotificationViewModelFactory3(
    private val fragment: EpisodePickCommentBottomSheetDialogFragment
) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
