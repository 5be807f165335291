/*
 * Supplies the view model by returning what the fragment's blockUserViewModelFactory provider
 * yields, ignoring modelClass.
 */
package app.blockuser

import com.braterio.smash.feature.settings.block_user.BlockUserFragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BlockUserViewModelFactory(
    private val fragment: BlockUserFragment
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T = fragment.blockUserViewModelFactory.get() as T
}
