/*
 * Supplies ViewModels from the fragment's systemNotificationViewModelFactory provider, ignoring
 * modelClass; the result is cast to T unchecked, so a type mismatch is not caught here.
 */
package app.settings.accountlink

import com.braterio.smash.feature.settings.account_link.AccountLinkFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SystemNotificationViewModelFactory(private val mFragment: AccountLinkFragment) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = mFragment.systemNotificationViewModelFactory.get() as T
}
