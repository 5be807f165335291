/*
 * Global layout listener for the pick screen that keeps the root layout as tall as the activity's
 * visible area and reacts to the soft keyboard opening or closing. It caches the last applied
 * height in fragment.retryCount and the keyboard state in fragment.hasFocus, so work happens only
 * on changes. When the keyboard closes, it animates the preview back to its default size, and
 * ShowControlsAnimationListener restores the controls afterwards.
 */
package app.jaltatra

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.SizeMarginAnimation
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.R
import com.braterio.smash.feature.pick_post.JaltaTraFragment

class JaltaTraLayoutListener(
    private val fragment: JaltaTraFragment
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        @Suppress("SENSELESS_COMPARISON")
        if (fragment.view == null) {
            return
        }

        // Layout params are reassigned only when the visible height differs from the cached one,
        // because setting them requests another layout pass, which would call this listener again.
        if (fragment.retryCount != BindingAdapters.visibleHeight(fragment.requireActivity())) {
            val layoutParams = fragment.binding.rootLayout.layoutParams
                    as ConstraintLayout.LayoutParams
            layoutParams.height = BindingAdapters.visibleHeight(fragment.requireActivity())
            fragment.binding.rootLayout.layoutParams = layoutParams

            fragment.retryCount = BindingAdapters.visibleHeight(fragment.requireActivity())
        }

        if (BindingAdapters.isKeyboardVisible(fragment.requireActivity())) {
            if (!fragment.hasFocus) {
                fragment.hasFocus = true
                fragment.binding.pickCommentContainer.visibility = View.VISIBLE

                fragment.pickPlayer.onKeyboardShown()
            }
        } else if (fragment.hasFocus) {
            fragment.hasFocus = false
            fragment.binding.pickCommentContainer.visibility = View.INVISIBLE

            val previewContainer = fragment.binding.previewContainer
            val heightDp = fragment.resources.getDimensionPixelSize(R.dimen.pick_preview_height_default)
            // Width keeps a 9:16 portrait ratio to the height, for example a height of 320 px
            // gives 320 * 9 / 16 = 180 px.
            val widthDp = (heightDp * 9f / 16f).toInt()
            val animation = SizeMarginAnimation(
                previewContainer,
                widthDp,
                heightDp
            ).apply {
                setTargetMargins(
                    fragment.resources.getDimensionPixelSize(R.dimen.pick_preview_margin_top_default),
                    0,
                    0,
                    0
                )
                duration = 300
                setAnimationListener(
                    ShowControlsAnimationListener(fragment)
                )
            }
            previewContainer.startAnimation(animation)

            fragment.pickPlayer.onKeyboardHidden()

            fragment.backPressedCallback.set(true)
        }
    }
}
