/*
 * Animation listener that shows the fragment's pick text container and post button again once an
 * animation ends.
 */
package app.jaltatra

import android.view.View
import android.view.animation.Animation
import com.braterio.smash.feature.pick_post.JaltaTraFragment

class ShowControlsAnimationListener(
    private val fragment: JaltaTraFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Returns early if the fragment's view was destroyed while the animation was running.
        if (fragment.view == null) return
        fragment.binding.pickTextContainer.visibility = View.VISIBLE
        fragment.binding.postButton.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
