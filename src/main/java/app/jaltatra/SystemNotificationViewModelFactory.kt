package app.jaltatra

import com.braterio.smash.feature.pick_post.JaltaTraFragment
import k.r.t0
import k.r.y0

/**
 * modelClass is ignored; the unchecked cast surfaces a mismatch at the caller.
 */
class SystemNotificationViewModelFactory(
    private val fragment: JaltaTraFragment
) : y0() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : t0> a(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
