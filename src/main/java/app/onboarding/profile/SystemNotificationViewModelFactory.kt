package app.onboarding.profile

import com.braterio.smash.feature.onboarding.RegisterProfileFragment
import k.r.t0
import k.r.y0

/**
 * modelClass is ignored and the result is cast to T unchecked, so a wrong type fails only where
 * the caller uses it.
 */
class SystemNotificationViewModelFactory(
    private val fragment: RegisterProfileFragment
) : y0() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : t0> a(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
