/*
 * Preference screen base class that injects itself with Dagger on attach and exposes its injector
 * to nested fragments. Every subclass must supply its own onCreatePreferences.
 */
package app.feature.dialog

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

open class InjectablePreferenceFragment : PreferenceFragmentCompat(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are ready before the preference
        // setup that follows attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Reaching the base version fails at once, so a subclass that forgets to override crashes
        // when its preferences are created.
        throw AssertionError("This method must be overridden")
    }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector
}
