package app.settings.accountlink

import com.braterio.smash.feature.settings.account_link.AccountLinkFragment
import k.r.t0
import k.r.y0

class AccountLinkViewModelFactory(
    private val mFragment: AccountLinkFragment
) : y0() {

    /**
     * Ignores modelClass and always returns the fragment's provider result, cast without checking.
     */
    override fun <T : t0?> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return mFragment.accountLinkViewModelFactory.get() as T
    }
}
