/*
 * Draws a horizontal progress bar behind the children of a card view. A rounded base fills the
 * card. A square-cornered progress bar grows from the left in proportion to progressRate, a
 * percentage. An optional seek bar reaches seekPosition pixels. Setting progressRate or
 * seekPosition redraws the view; setting seekVisible does not, so that change shows on the next
 * redraw.
 */
package com.braterio.smash.feature.episode_viewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.braterio.smash.R

class EpisodeViewerProgressView(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    /**
     * The paints are built on first draw and reused after that.
     */
    private val basePaint by lazy {
        Paint().apply {
            color = context.getColor(R.color.viewer_progress_base)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    private val progressPaint by lazy {
        Paint().apply {
            color = context.getColor(R.color.viewer_progress_bar)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }

    private val seekPaint by lazy {
        Paint().apply {
            color = context.getColor(R.color.viewer_progress_seek_bar)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }

    /**
     * The rects are reused on every frame rather than allocated inside dispatchDraw.
     */
    private val baseRect = RectF()
    private val progressRect = RectF()
    private val seekRect = RectF()

    var progressRate: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var seekVisible = false
    var seekPosition: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Setter form of progressRate for the headers that bind this view; the percentage is stored
     * as is.
     */
    @JvmName("applyProgressRate")
    fun setProgressRate(rate: Float) {
        progressRate = rate
    }

    /**
     * Setter form of seekPosition, in pixels from the left edge.
     */
    @JvmName("applySeekPosition")
    fun setSeekPosition(position: Float) {
        seekPosition = position
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The base uses the card's corner radius, while the bars on top of it use square corners.
        baseRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(baseRect, radius, radius, basePaint)
        // For example, width 400 and progressRate 25 give a bar 400 * 25 / 100 = 100 px wide.
        progressRect.set(0f, 0f, width * progressRate / 100f, height.toFloat())
        progressRect.set(0f, 0f, width * progressRate / 100f, height.toFloat())
        canvas.drawRoundRect(progressRect, 0f, 0f, progressPaint)
        if (seekVisible) {
            // seekPosition is in pixels, not a percentage, so 150f draws 150 px whatever the
            // width.
            seekRect.set(0f, 0f, seekPosition, height.toFloat())
            canvas.drawRoundRect(seekRect, 0f, 0f, seekPaint)
        }
        // The children are drawn after the bars, so they appear on top of them.
        super.dispatchDraw(canvas)
    }
}
