/*
 * ConstraintLayout whose performClick runs the normal click handling and then always reports the
 * click as handled.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * clickable にした ConstraintLayout
 */
class TouchableConstraintLayout : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun performClick(): Boolean {
        super.performClick()
        return true // 常にクリック処理済みとして返す
    }
}
