package app.episode.viewer.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.braterio.smash.feature.common.widget.SquareOutlineProgressView

/**
 * The longest pick, in milliseconds: the frame closes round the picture in this time.
 */
const val PICK_MAX_DURATION_MS = 30000L

/**
 * Draws the frame round the picture from the start; onAnimationPause runs when it stops early at
 * pauseTime (the episode ends first), onAnimationEnd when it closes.
 */
fun SquareOutlineProgressView.startAnimation(onAnimationPause: () -> Unit, onAnimationEnd: () -> Unit) {
    progressAnimator.removeAllListeners()
    progressAnimator.duration = PICK_MAX_DURATION_MS
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationPause(animation: Animator) = onAnimationPause()

        override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
    }
    progressAnimator.addListener(listener)
    progressAnimator.addPauseListener(listener)
    progressAnimator.start()
}

/**
 * Stops the frame without telling the listeners.
 */
fun SquareOutlineProgressView.resetAnimation() {
    progressAnimator.removeAllListeners()
    progressAnimator.cancel()
}

/**
 * The size the frame is drawn round. The view draws round its own size unless it gives these;
 * set here, they leave that to the view's layout.
 */
var SquareOutlineProgressView.fixedWidth: Int?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

var SquareOutlineProgressView.fixedHeight: Int?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}
