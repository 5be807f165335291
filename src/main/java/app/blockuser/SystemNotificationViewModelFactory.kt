/*
 * Hands out the view model from the fragment's systemNotificationViewModelFactory provider,
 * whatever modelClass is asked for.
 */
package app.blockuser

import com.braterio.smash.feature.settings.block_user.BlockUserFragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SystemNotificationViewModelFactory(
    private val fragment: BlockUserFragment
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T = fragment.systemNotificationViewModelFactory.get() as T
}
