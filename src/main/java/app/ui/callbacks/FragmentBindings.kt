package app.ui.callbacks

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common2.AutoClearedBinding
import com.braterio.smash.feature.common.AutoClearedValue

/**
 * The fragment's data binding, bound to its view on first read and dropped with the view.
 */
fun <T : ViewDataBinding> Fragment.viewBinding() = AutoClearedBinding<T>(this)

fun <T : ViewDataBinding> dataBinding(fragment: Fragment) = AutoClearedBinding<T>(fragment)

/**
 * A property the fragment sets (its binding, from onCreateView) and that is dropped with the view.
 */
fun <T : Any> Fragment.bindable() = AutoClearedValue<T>(this)
