/*
 * Moves the header progress view's minimum height toward a target height on every animation frame.
 */
package app.feature.viewer

import android.animation.ValueAnimator
import com.braterio.smash.feature.common.viewer.ViewerHeader

class HeightAnimationListener(
        private val header: ViewerHeader,
        private val targetHeight: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        header.binding.progressView.apply {
            // Adds the animated fraction of the remaining gap: 0 toward 100 at 0.5 gives 50, and
            // toInt truncates any remainder.
            minimumHeight += ((targetHeight - minimumHeight) * (animation.animatedValue as Float)).toInt()
        }
    }
}
