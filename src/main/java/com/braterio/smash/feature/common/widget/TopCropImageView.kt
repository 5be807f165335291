/*
 * Scales the image uniformly so that it covers the padded view area while its top-left corner
 * stays fixed. The constructor forces the MATRIX scale type so that imageMatrix takes effect.
 * setFrame and onLayout both rerun scaleToTopCrop so the scale follows size changes.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * 上部クロップ
 */
class TopCropImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * This does nothing when no drawable is set. Without translation
     * the image stays anchored top-left, and overflow is cut at the bottom or right.
     */
    fun scaleToTopCrop() {
        val drawable = drawable ?: return
        val matrix = imageMatrix
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val scale: Float
        // Cross-multiplied aspect check. A 200×100 drawable in a 100×100 view gives 20000 > 10000,
        // so height sets a scale of 1 and 100 px spill off the right. A 100×200 drawable takes the
        // else branch and spills off the bottom.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = viewHeight.toFloat() / drawableHeight.toFloat()
        } else {
            scale = viewWidth.toFloat() / drawableWidth.toFloat()
        }

        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scaleToTopCrop()
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // Runs before super.setFrame, so width and height still hold the old frame; onLayout
        // recomputes with the new size.
        scaleToTopCrop()
        return super.setFrame(left, top, right, bottom)
    }
}
