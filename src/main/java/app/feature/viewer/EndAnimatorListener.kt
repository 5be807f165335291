/*
 * Runs the given callback when an animation ends, which also happens after a cancel.
 */
package app.feature.viewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EndAnimatorListener(
        private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

}
