package com.braterio.smash.login

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.drawable.CrossfadeDrawable
import com.braterio.smash.R
import com.braterio.smash.feature.login.ImageSlideShow
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** G5: the backend's slide show category picks the Japan or the US slides behind Login. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SlideshowTest {

    private fun colour(res: Int) = (ContextCompat.getDrawable(Harness.app, res) as GradientDrawable).color!!.defaultColor

    /** The colour of the slide each of the slide show's two images holds (through coil's cross-fade). */
    private fun shown(): List<Int?> {
        val show = slideShow()
        return listOf(R.id.image1, R.id.image2).map { show.findViewById<ImageView>(it)!! }.map { image ->
            val drawable = (image.drawable as? CrossfadeDrawable)?.let { ReflectionHelpers.getField<Drawable?>(it, "end") } ?: image.drawable
            (drawable as? GradientDrawable)?.color?.defaultColor
        }
    }

    private fun slideShow() = slideShowOrNull()!!

    private fun slideShowOrNull() = Harness.roots().flatMap { all(it) }.filterIsInstance<ImageSlideShow>().firstOrNull()

    private fun showing(slides: List<Int>) = try {
        Harness.waitFor { shown() == slides }
    } catch (e: AssertionError) {
        throw AssertionError("The slide show shows ${shown()}, not $slides", e)
    }

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /**
     * Opens Login in a new process, with the stand-in's answers held until Login's window is on
     * screen: a device's network answers after the first frame, while here the answers would come
     * during the activity's start, before its window is attached. The windows of earlier launches
     * (in this JVM) go first, as they do with their process: their slide shows would move the
     * slide position that every slide show of a process shares.
     */
    private fun openLoginOnADevicesNetwork() {
        val windows = WindowManagerGlobal.getInstance()
        for (view in ReflectionHelpers.getField<List<View>>(windows, "mViews").toList()) runCatching { windows.removeView(view, true) }
        // Slide shows of earlier tests whose windows went without a detach still run in this
        // thread's animation handler and still hold the shared position: a new process has neither.
        val animations = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.animation.AnimationHandler"), "getInstance")
        ReflectionHelpers.getField<MutableList<Any?>>(animations, "mAnimationCallbacks").clear()
        val slides = Class.forName(ImageSlideShow::class.java.name + "\$SlideImages")
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getStaticField<Any>(slides, "INSTANCE"), "reset")
        Harness.baseUrl
        synchronized(ReflectionHelpers.getStaticField<Any>(SmashBackend::class.java, "state")) {
            LoginSteps.openLogin()
            Harness.waitFor { slideShowOrNull()?.isAttachedToWindow == true }
        }
    }

    @Test
    fun theCategoryPicksTheSlidesThatCrossFade() {
        val japan = listOf(R.drawable.login_jp_swimsuit1, R.drawable.login_jp_swimsuit2, R.drawable.login_jp_swimsuit3).map(::colour)
        val us = listOf(R.drawable.login_us_swimsuit1, R.drawable.login_us_swimsuit2, R.drawable.login_us_swimsuit3).map(::colour)
        for ((category, slides) in listOf("japan" to japan, "overseas" to us)) {
            LoginSteps.withService("slideshowCategory", category) {
                openLoginOnADevicesNetwork()
                showing(slides.take(2))
                // The front slide fades out after 3 s (over 1 s) and comes back as the third. The
                // clock moves a frame at a time, as a device's does: in one jump the slide show's
                // first frame could come only at its end, and its fades 4 s later.
                repeat(410) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
                showing(listOf(slides[2], slides[1]))
            }
        }
    }
}
