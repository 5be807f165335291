/*
 * Answers every request with whatever the fragment's subscriptionViewModelFactory yields, whatever
 * class was asked for; the cast is unchecked.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveFragment

class SubscriptionViewModelFactory2(
    private val fragment: LiveFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.subscriptionViewModelFactory.get() as T
    }
}
