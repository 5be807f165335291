/*
 * Lets a ViewModelProvider get the dialog view model from the fragment's dialogViewModelFactory
 * provider, ignoring the requested class and casting without a check.
 */
package app.liveinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_info.LiveInfoFragment

class DialogViewModelFactory(
    private val fragment: LiveInfoFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.dialogViewModelFactory.get() as T
    }
}
