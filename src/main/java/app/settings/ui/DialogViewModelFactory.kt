/*
 * Hands ViewModelProvider whatever the SettingsFragment's dialogViewModelFactory provider returns,
 * regardless of modelClass; the unchecked cast to T means no type check happens here.
 */
package app.settings.ui

import com.braterio.smash.feature.settings.SettingsFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DialogViewModelFactory(
    private val mFragment: SettingsFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return mFragment.dialogViewModelFactory.get() as T
    }
}
