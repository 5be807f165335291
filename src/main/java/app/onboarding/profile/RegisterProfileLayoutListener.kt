/*
 * Global layout listener that sets the registration screen's root layout height to the activity's
 * visible height on every layout pass, and does nothing once the fragment no longer has a view.
 */
package app.onboarding.profile

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.feature.onboarding.RegisterProfileFragment

class RegisterProfileLayoutListener(
    private val fragment: RegisterProfileFragment
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Skip the resize when fragment.view is null.
        @Suppress("SENSELESS_COMPARISON")
        if (fragment.view == null) {
            return
        }

        val layoutParams = fragment.binding.rootLayout.layoutParams
                as ConstraintLayout.LayoutParams
        layoutParams.height = BindingAdapters.visibleHeight(fragment.requireActivity())
        fragment.binding.rootLayout.layoutParams = layoutParams
    }
}
