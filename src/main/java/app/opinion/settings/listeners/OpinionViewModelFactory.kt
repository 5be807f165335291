/*
 * Lets ViewModelProvider obtain the opinion view model from the fragment's
 * opinionViewModelFactory.
 */
package app.opinion.settings.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.opinion.OpinionFragment

class OpinionViewModelFactory(private val fragment: OpinionFragment) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, and the result is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.opinionViewModelFactory.get() as T
    }
}
