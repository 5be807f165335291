/*
 * Animates a view's width, height and, optionally, its four margins from the values held when the
 * animation is constructed to given targets, by linear interpolation over the interpolated time.
 * The constructor captures the start size and start margins. Calling setTargetMargins before the
 * animation runs turns on margin animation. Each frame writes the new values straight into the
 * view's layout params and asks for a layout.
 */
package app.animation

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Reads view.height and view.width at construction, so a view not yet laid out starts from 0 by 0.
 */
class SizeMarginAnimation(val view: View, targetWidth: Int, targetHeight: Int) : Animation() {
    private val initialHeight = view.height
    private val initialWidth = view.width
    private var heightDelta: Int
    private var widthDelta: Int

    private val startTopMargin = (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
    private val startBottomMargin = (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
    private val startLeftMargin = (view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
    private val startRightMargin = (view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0

    private var topMarginDelta: Int = 0
    private var bottomMarginDelta: Int = 0
    private var leftMarginDelta: Int = 0
    private var rightMarginDelta: Int = 0

    private var marginsChanged = false

    init {
        heightDelta = targetHeight - initialHeight
        widthDelta = targetWidth - initialWidth
    }

    /**
     * Arguments come in top, left, right, bottom order, unlike setMargins. The view's layout
     * params must be MarginLayoutParams, because applyTransformation casts them without a check.
     */
    fun setTargetMargins(top: Int, left: Int, right: Int, bottom: Int) {
        marginsChanged = true
        topMarginDelta = top - startTopMargin
        bottomMarginDelta = bottom - startBottomMargin
        leftMarginDelta = left - startLeftMargin
        rightMarginDelta = right - startRightMargin
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

        // Example: initialHeight 100 and target 300 give heightDelta 200. At interpolatedTime 0.5
        // this is 200 * 0.5 + 100 = 200, truncated by toInt.
        val newHeight = (heightDelta * interpolatedTime + initialHeight).toInt()
        val newWidth = (widthDelta * interpolatedTime + initialWidth).toInt()

        view.layoutParams.height = newHeight
        view.layoutParams.width = newWidth

        if (marginsChanged) {
            val top = (topMarginDelta * interpolatedTime + startTopMargin).toInt()
            val bottom = (bottomMarginDelta * interpolatedTime + startBottomMargin).toInt()
            val left = (leftMarginDelta * interpolatedTime + startLeftMargin).toInt()
            val right = (rightMarginDelta * interpolatedTime + startRightMargin).toInt()
            (view.layoutParams as MarginLayoutParams).setMargins(left, top, right, bottom)
        }
        // Setting layout param fields does not itself start a layout pass, so the new size and
        // margins show only after this request.
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
