/*
 * Hands ViewModelProvider the fragment's systemNotificationViewModelFactory result, whatever model
 * class is requested.
 */
package app.opinion.settings.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.opinion.OpinionFragment

class OpinionSystemNotificationViewModelFactory(private val fragment: OpinionFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.systemNotificationViewModelFactory.get() as T
}
