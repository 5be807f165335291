package app.onboarding.profile

import com.braterio.smash.feature.onboarding.RegisterProfileFragment
import k.r.t0
import k.r.y0

/**
 * modelClass is ignored; the cast to T is unchecked, so a mismatch fails later at the caller.
 */
class RegisterProfileViewModelFactory(
    private val fragment: RegisterProfileFragment
) : y0() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : t0> a(modelClass: Class<T>): T {
        return fragment.registerProfileViewModelFactory.get() as T
    }
}
