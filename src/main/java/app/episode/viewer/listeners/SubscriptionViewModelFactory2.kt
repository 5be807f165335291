/*
 * Gives ViewModelProvider the object that the activity's subscriptionViewModelFactory provider
 * returns, cast to the requested type without looking at modelClass.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity

class SubscriptionViewModelFactory2 internal constructor(private val activity: EpisodeViewerActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return activity.subscriptionViewModelFactory.get() as T
    }
}
