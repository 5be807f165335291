/*
 * Hands ViewModelProvider the view model supplied by the fragment's dialogViewModelFactory
 * provider, whatever class is requested, cast unchecked to T.
 */
package app.jaltatra

import com.braterio.smash.feature.pick_post.JaltaTraFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DialogViewModelFactory(
    private val fragment: JaltaTraFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.dialogViewModelFactory.get() as T
    }
}
