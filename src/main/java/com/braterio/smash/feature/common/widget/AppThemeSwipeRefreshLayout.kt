/*
 * A SwipeRefreshLayout whose refresh spinner uses the progress_indicator colour resource, applied
 * once at construction; the class is open to subclassing.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.braterio.smash.R

open class AppThemeSwipeRefreshLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet?
) : SwipeRefreshLayout(context, attributeSet) {

    init {
        setColorSchemeResources(R.color.progress_indicator)
    }
}
