package app.feature.groupviewing.refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the fragment's injected PlayerViewModel for any requested class, cast to T without a
 * check; the layout-id constructor uses it.
 */
class PlaybackViewModelFactory(val activity: BasePlayerActivity) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return activity.playerViewModelFactory.get() as T
    }
}
