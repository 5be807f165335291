/*
 * Hands ViewModelProvider the fragment's dialogViewModelFactory result for any requested model
 * class.
 */
package app.opinion.settings.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.opinion.OpinionFragment

class OpinionDialogViewModelFactory(private val fragment: OpinionFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.dialogViewModelFactory.get() as T
}
