/*
 * Draws a rounded square whose outline is traced bit by bit, clockwise from the top centre. onDraw
 * fills the inset rounded rectangle with innerPaint. When outlinePath is empty, onDraw also builds
 * the full outline and hands it to pathMeasure. setProgress then replaces outlinePath with the
 * leading fraction of that measured outline and asks for a redraw. progressAnimator is set up to
 * drive the property named progress from 0 to 1, and setProgress pauses it once elapsed animation
 * time passes pauseTime.
 */
package com.braterio.smash.feature.common.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.braterio.smash.R

/**
 * (示意) 正方形回転ボーダーっぽいやつ の Viewクラス
 */
class SquareOutlineProgressView : View {

    /**
     * Mutable point, so the five corner markers below can be updated in place each time the
     * outline is rebuilt.
     */
    data class Location(var x: Float, var y: Float)

    /**
     * When true, the next onDraw clears the canvas and innerPath, draws nothing else and drops the
     * flag, so only one frame is skipped.
     */
    private var resetPending: Boolean = false
    /**
     * Threshold in the animator's time units: setProgress pauses a running animator once duration
     * × progress exceeds it, so 0 pauses on the first frame with non-zero progress.
     */
    var pauseTime: Long = 0L
    /**
     * Optional size overrides; when null, onDraw falls back to the laid-out width and height.
     */
    private var fixedWidth: Int? = null
    private var fixedHeight: Int? = null

    private val startPoint = Location(0f, 0f)
    private val topRightPoint = Location(0f, 0f)
    private val bottomRightPoint = Location(0f, 0f)
    private val bottomLeftPoint = Location(0f, 0f)
    private val topLeftPoint = Location(0f, 0f)
    private var cornerRadius: Float = resources.getDimension(R.dimen.pick_progress_outer_line_radius)
    private val bounds = RectF()
    private var outlinePath = Path()
    private var innerPath = Path()
    /**
     * Holds the full outline only after onDraw has built it, so progress set before the first draw
     * cuts nothing from it.
     */
    private var pathMeasure = PathMeasure()
    /**
     * Targets the property named progress, meaning setProgress below; duration and start are left
     * to callers.
     */
    val progressAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)
    @JvmField
    val lineWidth = resources.getDimension(R.dimen.pick_progress_line_width)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @SuppressLint("AnimatorKeep") //suppressed warning
    private fun setProgress(progress: Float) {
        outlinePath.reset()
        pathMeasure.getSegment(0f, pathMeasure.length * progress, outlinePath, true)
        invalidate()
        if (progressAnimator.duration * progress > pauseTime && progressAnimator.isRunning) {
            progressAnimator.pause()
        }
    }

    /**
     * SRC_OUT keeps this fill only where the destination is transparent, so pixels already drawn
     * underneath are cleared rather than covered.
     */
    private val innerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.bottom_icon_background_color)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
    }

    /**
     * Stroke width equals lineWidth, the same value used to inset the bounds, so the stroke stays
     * inside the view.
     */
    private val linePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            isDither = true
            strokeWidth = lineWidth
            color = ContextCompat.getColor(context, R.color.live_item_button)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (resetPending) {
            innerPath.reset()
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            resetPending = false
            return
        }

        val viewWidth = (fixedWidth ?: width).toFloat()
        val viewHeight = (fixedHeight ?: height).toFloat()

        // For a 100×100 view with lineWidth 4, the rect spans 4..96 on both axes.
        val left = lineWidth
        val top = lineWidth
        val right = viewWidth - lineWidth
        val bottom = viewHeight - lineWidth
        bounds.set(left, top, right, bottom)

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, innerPaint)

        // The outline is built only while outlinePath is empty: on the first draw or after a
        // zero-length segment. Otherwise it already holds the segment from setProgress and is
        // drawn as is.
        if (outlinePath.isEmpty) {
            // The trace starts and ends at the centre of the top edge; in the 100×100 example that
            // is (50, 4).
            with(startPoint) {
                x = viewWidth / 2f
                y = top
            }
            with(topRightPoint) {
                x = right
                y = top
            }
            with(bottomRightPoint) {
                x = right
                y = bottom
            }
            with(bottomLeftPoint) {
                x = left
                y = bottom
            }
            with(topLeftPoint) {
                x = left
                y = top
            }

            // Runs clockwise: top edge, right side, bottom, left side, then back to the start.
            // Each corner curve begins and ends cornerRadius away from its corner point, with the
            // corner itself as a control point.
            outlinePath.apply {
                moveTo(startPoint.x, startPoint.y)
                // 角は cubicTo で丸める
                lineTo(topRightPoint.x - cornerRadius, topRightPoint.y)
                cubicTo(
                    topRightPoint.x - cornerRadius, topRightPoint.y,
                    topRightPoint.x, topRightPoint.y,
                    topRightPoint.x, topRightPoint.y + cornerRadius
                )
                lineTo(bottomRightPoint.x, bottomRightPoint.y - cornerRadius)
                cubicTo(
                    bottomRightPoint.x, bottomRightPoint.y - cornerRadius,
                    bottomRightPoint.x, bottomRightPoint.y,
                    bottomRightPoint.x - cornerRadius, bottomRightPoint.y
                )
                lineTo(bottomLeftPoint.x + cornerRadius, bottomLeftPoint.y)
                cubicTo(
                    bottomLeftPoint.x + cornerRadius, bottomLeftPoint.y,
                    bottomLeftPoint.x, bottomLeftPoint.y,
                    bottomLeftPoint.x, bottomLeftPoint.y - cornerRadius
                )
                lineTo(topLeftPoint.x, topLeftPoint.y + cornerRadius)
                cubicTo(
                    topLeftPoint.x, topLeftPoint.y + cornerRadius,
                    topLeftPoint.x, topLeftPoint.y,
                    topLeftPoint.x + cornerRadius, topLeftPoint.y
                )
                lineTo(startPoint.x, startPoint.y)
            }

            // forceClosed is false because the final lineTo already returns to the start, so the
            // measured length covers the perimeter once.
            pathMeasure.setPath(outlinePath, false)
        }
        canvas.drawPath(outlinePath, linePaint)
    }
}
