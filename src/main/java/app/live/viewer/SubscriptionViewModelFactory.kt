/*
 * Factory that returns whatever the activity's subscriptionViewModelFactory provider yields from
 * get(). The result is cast to the requested type without checking modelClass.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveViewerActivity

@Suppress("UNCHECKED_CAST")
class SubscriptionViewModelFactory(
    private val activity: LiveViewerActivity
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return activity.subscriptionViewModelFactory.get() as T
    }
}
