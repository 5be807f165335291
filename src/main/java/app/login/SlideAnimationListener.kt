/*
 * Loops a slideshow by restarting its animator set each time an animation ends. Android calls
 * onAnimationCancel before onAnimationEnd, so the cancelled flag stops the loop.
 */
package app.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.braterio.smash.feature.login.ImageSlideShow
import timber.log.Timber

class SlideAnimationListener(val slideShow: ImageSlideShow) : AnimatorListenerAdapter() {
    var cancelled = false
    override fun onAnimationCancel(animation: Animator) {
        Timber.d("slide animation cancel")
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        Timber.d("slide animation end")
        // Nothing in this class clears the flag, so after one cancel this listener never restarts
        // the slideshow.
        if (!cancelled) {
            slideShow.animatorSet?.start()
        }
    }
}
