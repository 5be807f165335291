/*
 * Bottom sheet base class that injects itself with Dagger on attach and then acts as the injector
 * source for fragments nested inside it. Subclasses only declare @Inject fields.
 */
package app.feature.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

open class DaggerBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // step or nested fragment relies on them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Nested fragments that look up a HasAndroidInjector through their parent chain are injected
     * from this field.
     */
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector
}
