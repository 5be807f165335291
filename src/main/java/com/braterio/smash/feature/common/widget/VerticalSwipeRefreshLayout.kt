/*
 * Swipe-to-refresh layout that stops intercepting a gesture once it has moved horizontally past
 * the system touch slop, which leaves such drags to child views. The refusal lasts until the next
 * ACTION_DOWN.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.braterio.smash.R
import kotlin.math.abs

/**
 * 横方向にtouchSlopを超えて動いた操作はinterceptしないリフレッシュレイアウト
 */
class VerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : AppThemeSwipeRefreshLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var interceptRejected = false
    private var initialX = 0f

    init {
        setColorSchemeResources(R.color.progress_indicator)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every new gesture records its starting x and clears the refusal.
                initialX = ev.x
                interceptRejected = false
            }
            MotionEvent.ACTION_MOVE -> {
                val absX = abs(ev.x - initialX)
                // The flag latches. With a slop of 8 px and a down at x=100, a move to x=110 is
                // rejected, and later moves back near 100 still return false.
                if (interceptRejected || absX > touchSlop) {
                    interceptRejected = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
