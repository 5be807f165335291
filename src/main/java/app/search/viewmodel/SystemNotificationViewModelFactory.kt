/*
 * Hands out the view model from the fragment's systemNotificationViewModelFactory for any
 * requested class; the unchecked cast means a mismatch fails only where the result is used.
 */
package app.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.search.SearchFragment

class SystemNotificationViewModelFactory(
    private val fragment: SearchFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
