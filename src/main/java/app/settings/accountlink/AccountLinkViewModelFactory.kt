/*
 * Builds ViewModels by ignoring modelClass and returning the fragment's
 * accountLinkViewModelFactory.get() result cast unchecked to T, so a request for another class is
 * not detected here.
 */
package app.settings.accountlink

import com.braterio.smash.feature.settings.account_link.AccountLinkFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountLinkViewModelFactory(
    private val mFragment: AccountLinkFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return mFragment.accountLinkViewModelFactory.get() as T
    }
}
