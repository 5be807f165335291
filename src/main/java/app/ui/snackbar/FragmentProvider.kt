/*
 * Acts as a no-argument function returning the constructor's fragment on every call.
 */
package app.ui.snackbar

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
