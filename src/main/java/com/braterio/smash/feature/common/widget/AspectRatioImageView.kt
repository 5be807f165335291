package com.braterio.smash.feature.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.braterio.smash.R

/**
 * An image view whose height follows its width: height = width x aspectRatio (attribute
 * aspectRatio, height over width). With no ratio set it measures as a plain image view.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView).run {
            aspectRatio = getFloat(R.styleable.AspectRatioImageView_aspectRatio, 0f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f) {
            val width = measuredWidth
            setMeasuredDimension(width, (width * aspectRatio).toInt())
        }
    }
}
