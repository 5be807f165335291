/*
 * A LinearLayoutManager that forces each child's width (horizontal) or height (vertical) to a
 * fixed share of the padded extent. About peekCount items fill the view, with the next one partly
 * showing in the remaining space.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
class PeekingLinearLayoutManager : LinearLayoutManager {

    var peekCount: Int = 2

    @JvmOverloads
    constructor(
            context: Context,
            peekCount: Int = 2,
            orientation: Int = RecyclerView.VERTICAL,
            reverseLayout: Boolean = false
    ) : super(context, orientation, reverseLayout) {
        this.peekCount = peekCount
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // When built from XML, peekCount takes the spanCount attribute.
        peekCount = RecyclerView.LayoutManager.getProperties(
                context,
                attrs,
                defStyleAttr,
                defStyleRes
        ).spanCount
    }

    // Sizes each item so that peekCount items take 85% of the visible extent
    override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
        if (params != null) {
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    // Example: a width of 1000 with 20 px padding on each side and peekCount 2
                    // gives 960 × 0.425 = 408 px per item. With peekCount 0 the factor is
                    // infinite, giving Int.MAX_VALUE for any positive extent.
                    params.width = ((width - paddingStart
                            - paddingEnd)
                            .toFloat() * (0.85f / peekCount)).toInt()
                }
                RecyclerView.VERTICAL -> {
                    params.height = ((height - paddingTop - paddingBottom)
                            .toFloat() * (0.85f / peekCount)).toInt()
                }
            }
        }
        // Params are always accepted; the size is rewritten on every check.
        return true
    }
}
