package app.common2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.braterio.smash.feature.common.AutoClearedValue
import kotlin.reflect.KProperty

class AutoClearedBinding<T : ViewDataBinding>(fragment: Fragment) :
    AutoClearedValue<T>(fragment) {

    /**
     * Binds the view (or reuses its binding) on every access. requireView throws when
     * there is no view.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
       return DataBindingUtil.bind<T>(fragment.requireView())!!.apply {
            setLifecycleOwner(thisRef.viewLifecycleOwner)
        }
    }
}
