/*
 * Cross-fades two stacked ImageViews through a region-specific list of drawables. Each fade waits
 * three seconds, fades the front view out over one second, then drops it behind the other view and
 * loads the next image into it while hidden. The set built on attach plays two fades with the
 * views' roles swapped, and startSlideShow must run after attach to seed both views and start it.
 * SlideImages is one shared object, so every instance shares its index and category until a detach
 * resets them.
 */
package com.braterio.smash.feature.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.databinding.ViewImageSlideShowBinding as TwoImageBinding
import app.login.SlideAnimationListener
import app.content.model.Region
import coil.imageLoader
import coil.request.ImageRequest
import com.braterio.smash.R
import java.util.concurrent.TimeUnit

class ImageSlideShow(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<TwoImageBinding>(
        LayoutInflater.from(context), R.layout.view_image_slide_show,
        this, true
    )

    /**
     * Null until the view is attached, which startSlideShow relies on to refuse starting early.
     */
    var animatorSet: AnimatorSet? = null

    private fun createFadeAnimator(front: ImageView, back: ImageView): ObjectAnimator {
        val fadeAnimator = ObjectAnimator.ofFloat(front, "alpha", 1f, 0F)
        fadeAnimator.startDelay = TimeUnit.SECONDS.toMillis(3)
        fadeAnimator.duration = TimeUnit.SECONDS.toMillis(1)
        fadeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Lowering the faded view's Z puts the other view on top, so restoring alpha below
                // cannot bring the old image back into sight.
                front.translationZ = -1F
                back.translationZ = 0F

                SlideImages.next()
                // Loads into the view that is now behind, so the change of image happens out of
                // sight.
                loadSlideImage(front)

                front.alpha = 1F
            }
        })

        return fadeAnimator
    }

    private fun loadSlideImage(view: ImageView) {
        val imageId = SlideImages.getCurrentImage()
        val request = ImageRequest.Builder(view.context)
            .data(imageId)
            .target(view)
            .error(0)
            .fallback(0)
            .build()
        view.context.imageLoader.enqueue(request)
    }

    fun startSlideShow(category: Region?) {
        // Returns when the set is null (not yet attached) or already started, so repeated calls
        // neither restart nor reseed the views.
        if (animatorSet?.isStarted != false) {
            return
        }
        // A null category keeps the one already chosen, or the overseas list when none has been
        // set.
        category?.let {
            SlideImages.category = it
        }
        // For example, from index 0 the first image goes to image1 and the second to image2; the
        // first fade's end then loads the third image into image1.
        loadSlideImage(binding.image1)
        SlideImages.next()
        loadSlideImage(binding.image2)
        animatorSet!!.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val firstCrossFade = createFadeAnimator(binding.image1, binding.image2)
        val secondCrossFade = createFadeAnimator(binding.image2, binding.image1)
        animatorSet = AnimatorSet().apply {
            playSequentially(
                firstCrossFade,
                secondCrossFade
            )
            addListener(SlideAnimationListener(this@ImageSlideShow))
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling can fire a fade's end callback, which advances the index; resetting
        // afterwards leaves the next start at the first image.
        animatorSet?.cancel()
        SlideImages.reset()
        super.onDetachedFromWindow()
    }

    private object SlideImages {
        var category: Region? = null
        private var index = DEFAULT_INDEX

        private fun getImageIds(): List<Int> {
            return when (category) {
                Region.JAPAN -> listOf(
                    R.drawable.login_jp_swimsuit1,
                    R.drawable.login_jp_swimsuit2,
                    R.drawable.login_jp_swimsuit3,
                    R.drawable.login_jp_swimsuit4,
                    R.drawable.login_jp_swimsuit5
                )
                Region.OVERSEAS -> listOf(
                    R.drawable.login_us_swimsuit1,
                    R.drawable.login_us_swimsuit2,
                    R.drawable.login_us_swimsuit3,
                    R.drawable.login_us_swimsuit4,
                    R.drawable.login_us_swimsuit5
                )
                else -> listOf(
                    R.drawable.login_us_swimsuit1,
                    R.drawable.login_us_swimsuit2,
                    R.drawable.login_us_swimsuit3,
                    R.drawable.login_us_swimsuit4,
                    R.drawable.login_us_swimsuit5
                )
            }
        }

        fun reset() {
            category = null
            index = DEFAULT_INDEX
        }

        fun next() {
            val imageIds = getImageIds()
            // IndexOutOfBoundsExceptionを防ぐ
            index = if (imageIds.size == index + 1) {
                DEFAULT_INDEX
            } else {
                index + 1
            }
        }

        @DrawableRes
        fun getCurrentImage(): Int {
            return getImageIds()[index]
        }
    }

    companion object {
        // デフォルト時のindex
        private const val DEFAULT_INDEX = 0
    }
}
