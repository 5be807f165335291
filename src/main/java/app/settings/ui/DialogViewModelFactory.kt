package app.settings.ui

import com.braterio.smash.feature.settings.SettingsFragment
import k.r.t0
import k.r.y0

class DialogViewModelFactory(
    private val mFragment: SettingsFragment
) : y0() {

    /**
     * Ignores modelClass and returns whatever the fragment's provider yields, via an unchecked
     * cast.
     */
    override fun <T : t0?> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return mFragment.dialogViewModelFactory.get() as T
    }
}
