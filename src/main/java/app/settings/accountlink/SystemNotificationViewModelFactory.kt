package app.settings.accountlink

import com.braterio.smash.feature.settings.account_link.AccountLinkFragment
import k.r.t0
import k.r.y0

class SystemNotificationViewModelFactory(private val mFragment: AccountLinkFragment) : y0() {

    /**
     * Ignores modelClass; the unchecked cast lets any provider result through unchanged.
     */
    override fun <T : t0> a(modelClass: Class<T>): T = mFragment.systemNotificationViewModelFactory.get() as T
}
