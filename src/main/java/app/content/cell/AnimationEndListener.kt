/*
 * Runs a no-argument callback when an Animator ends and ignores the other events.
 */
package app.content.cell

import android.animation.Animator

/**
 * アニメーション終了時のコールバック処理
 */
class AnimationEndListener(
    private val callback: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        // no op
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the callback runs for cancelled
     * animations too.
     */
    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {
        // no op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no op
    }
}
