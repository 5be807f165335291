package app.feature.groupviewing.refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the fragment's injected PlayerViewModel for any requested class, cast to T without a
 * check; the no-argument constructor uses it.
 */
class PlayerViewModelFactory(val activity: BasePlayerActivity) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return activity.playerViewModelFactory.get() as T
    }
}
