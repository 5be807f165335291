package app.blockuser

import com.braterio.smash.feature.settings.block_user.BlockUserFragment

import k.r.t0
import k.r.y0

/**
 * modelClass is ignored; every request gets the fragment's systemNotificationViewModelFactory
 * instance, cast unchecked.
 */
class SystemNotificationViewModelFactory(
    private val fragment: BlockUserFragment
): y0() {
    override fun <T : t0> a(
        modelClass: Class<T>
    ): T = fragment.systemNotificationViewModelFactory.get() as T
}
