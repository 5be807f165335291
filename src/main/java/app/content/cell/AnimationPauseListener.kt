/*
 * Runs a no-argument callback when an Animator is paused; resuming does nothing.
 */
package app.content.cell

import android.animation.Animator

/**
 * アニメーションの停止時のコールバック処理
 */
class AnimationPauseListener(
    private val callback: () -> Unit,
) : Animator.AnimatorPauseListener {

    override fun onAnimationPause(animator: Animator) {
        callback()
    }

    override fun onAnimationResume(animator: Animator) {
        // no op
    }
}
