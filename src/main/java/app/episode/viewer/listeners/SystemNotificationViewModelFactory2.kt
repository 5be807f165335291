/*
 * Hands ViewModelProvider whatever the fragment's systemNotificationViewModelFactory returns,
 * whatever modelClass is requested, through an unchecked cast to T.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment

class SystemNotificationViewModelFactory2(
    val fragment: EpisodeVideoFragment
): ViewModelProvider.NewInstanceFactory(){

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
