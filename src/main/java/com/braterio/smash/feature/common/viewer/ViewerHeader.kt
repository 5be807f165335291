/*
 * Implements the viewer header: a thumbnail, title, subtitle, play-time text and progress bar
 * inflated by data binding into this frame. Callers fill it through the setters and move the seek
 * label and bar with updateSeekPosition. animateSeekMode switches seek mode by fading the
 * thumbnail and both texts while a height animation runs over the same 200 ms.
 */
package com.braterio.smash.feature.common.viewer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import coil.load

import com.braterio.smash.R
import com.braterio.smash.common.extension.autoMarquee
import app.databinding.ViewViewerHeaderBinding
import app.content.model.PlayTime
import app.feature.viewer.EndAnimatorListener
import app.feature.viewer.HeightAnimationListener
import app.feature.viewer.ViewerClickListener

class ViewerHeader @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
        FrameLayout(context, attributeSet) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this frame as
     * soon as the field initialises.
     */
    val binding: ViewViewerHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_viewer_header,
            this,
            true
    )

    // Public callbacks

    fun setOnThumbnailImageClickListener(onClick: () -> Unit) {
        binding.imageCard.setOnClickListener(
                ViewerClickListener(onClick)
        )
    }

    // Public fields

    fun setTitle(value: String) {
        binding.titleText.text = value
        binding.titleText.autoMarquee(2)
    }

    fun setSubTitle(value: String) {
        binding.subTitleText.text = value
    }

    fun setPlayTimeText(value: String) {
        binding.timeText.text = value
    }

    fun setThumbnail(value: String) {
        // Coil's load fetches the image asynchronously and sets it when it arrives.
        binding.thumbnailImage.load(value)
    }

    fun setProgress(progressRate: Float) {
        binding.progressBar.setProgressRate(progressRate)
    }

    /**
     * Reads the laid-out width, which is 0 until the bar has been laid out.
     */
    fun getProgressBarWidth(): Int {
        return binding.progressBar.width
    }

    // Public animations

    fun updateSeekPosition(rate: Float, duration: Long) {
        val headX = binding.progressBar.x

        // Example: a bar 400 px wide at x 16 with rate 0.25 gives progressedX 100, so a 60 px
        // label lands at 16 + 100 - 30 = 86. The half-width uses integer division, so odd label
        // widths round down.
        val time = PlayTime((duration * rate).toLong())
        val progressedX = binding.progressBar.width * rate

        // Centers the seek time label over the seek position
        val timeTextView = binding.seekTimeText
        timeTextView.x = headX + progressedX - timeTextView.width / 2


        binding.seekTimeText.text = time.formatTime()

        binding.progressBar.setSeekPosition(progressedX)
    }

    fun animateSeekMode(
            seekMode: Boolean,
            callback: () -> Unit
    ) {
        val animators = ArrayList<Animator>().apply {
            add(fadeView(binding.thumbnailImage, seekMode))
            add(fadeView(binding.titleText, seekMode))
            add(fadeView(binding.subTitleText, seekMode))
            // Drives the header height: HeightAnimationListener gets this view and either the
            // seek-mode or the normal minimum progress-bar height, while the value runs from 0 to
            // 1 over the same 200 ms as the fades.
            add(ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener(HeightAnimationListener(this@ViewerHeader, context.run {
                    if (seekMode) resources.getDimensionPixelSize(R.dimen.viewer_progress_bar_min_height_on_seek_mode)
                    else resources.getDimensionPixelSize(R.dimen.viewer_progress_bar_min_height_off_seek_mode)
                }))
                duration = 200
                // The callback is attached only to this height animator, not to the set or to the
                // fades.
                addListener(EndAnimatorListener(callback))
            })
        }
        AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    // Fades out when entering seek mode and back in when leaving it
    fun fadeView(view: View, seekMode: Boolean): ObjectAnimator {
        // Both ends are given explicitly, so the fade always starts from fully opaque or fully
        // transparent, whatever the view's current alpha is.
        return ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(
                if (seekMode) 1.0f else 0.0f,
                if (seekMode) 0.0f else 1.0f
        )).apply {
            duration = 200
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
