/*
 * Animation listener that hides the fragment's pick text container and post button as soon as an
 * animation starts, then runs the supplied onEnd callback when it finishes.
 */
package app.jaltatra

import android.view.View
import android.view.animation.Animation
import com.braterio.smash.feature.pick_post.JaltaTraFragment

class HideControlsAnimationListener(
    private val fragment: JaltaTraFragment,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        fragment.binding.pickTextContainer.visibility = View.GONE
        fragment.binding.postButton.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
