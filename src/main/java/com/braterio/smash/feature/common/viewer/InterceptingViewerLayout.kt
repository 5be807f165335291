/*
 * Lets the user drag its child view down to dismiss it, and reports the gesture's progress as it
 * goes. onInterceptTouchEvent measures the finger's offset and velocity from the down point. It
 * takes the gesture from the children for a slow horizontal drag, or hands it to ViewDragHelper
 * for a fast downward swipe. DragCallback keeps the child at left 0 and top ≥ 0, records its top,
 * and reports progress as top / viewWidth. On release the child settles either at viewWidth or at
 * 0. finishListener fires when a drag or settle ends with the child's top exactly at viewWidth.
 */
package com.braterio.smash.feature.common.viewer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import timber.log.Timber

class InterceptingViewerLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    interface OnFinishListener {
        fun onFinish()
    }

    interface InterceptTouchListener {
        fun onInterceptTouch(event: MotionEvent)
    }

    interface SwipeListener {
        fun onSwipe(offsetY: Float, velocityY: Float)
        fun onSwipeProgress(progress: Float)
    }

    private val viewConfiguration = ViewConfiguration.get(context)
    private var finishListener: OnFinishListener? = null
    private var swipeListener: SwipeListener? = null
    private var interceptTouchListener: InterceptTouchListener? = null

    /**
     * This is the captured child's last top, written by onViewPositionChanged and read on release
     * and on state changes.
     */
    private var currentTop = 0
    private var viewWidth = 0
    private var dismissThreshold = 0f
    /**
     * This is the last ViewDragHelper state seen, kept so that onViewDragStateChanged can act on
     * transitions.
     */
    private var dragState = 0
    private var flinging = false
    private var horizontalSwipe = false
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    var swipeEnabled = true

    private var dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())

    override fun computeScroll() {
        // Each frame advances the settle animation and asks for another frame until it finishes.
        // ViewDragHelper then reports STATE_IDLE.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The intercept listener sees every event, even while swiping is disabled.
        super.onInterceptTouchEvent(event)
        interceptTouchListener?.onInterceptTouch(event)
        if (!swipeEnabled) return false
        // For ACTION_MOVE the action index is 0, so the velocities below are those of the first
        // pointer.
        val i = event.actionIndex
        val action = event.actionMasked
        val pid = event.getPointerId(i)
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // The tracker exists only between a DOWN and a CANCEL, so moves outside that
                // window are ignored.
                velocityTracker?.let { tracker ->
                    tracker.addMovement(event)
                    // With units of 1000, the velocities are in pixels per second.
                    tracker.computeCurrentVelocity(1000)
                    val dx = event.x - downX
                    val vx = tracker.getXVelocity(pid)
                    // slow single-finger horizontal drag
                    horizontalSwipe =
                        abs(dx) > viewConfiguration.scaledTouchSlop &&
                                abs(vx) < viewConfiguration.scaledMinimumFlingVelocity &&
                                event.pointerCount < 2
                    // dy is measured from the down point and can be negative. The swipe listener
                    // receives it on every move.
                    val dy = event.y - downY
                    val vy = tracker.getYVelocity(pid)
                    swipeListener?.onSwipe(dy, vy)
                    // fast downward swipe
                    if (dy > 200f && vy > 400f) {
                        flinging = true
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // clear() returns Unit, so run only executes when there is no tracker yet. An
                // existing tracker is reused.
                velocityTracker?.clear() ?: run { velocityTracker = VelocityTracker.obtain() }
                downX = event.x
                downY = event.y
                velocityTracker?.addMovement(event)
                // ViewDragHelper is given the DOWN event so that shouldInterceptTouchEvent later
                // has a start point to compare against.
                dragHelper.processTouchEvent(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                // ACTION_UP does not release the tracker. The next DOWN clears it and reuses it.
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return when {
            horizontalSwipe -> true
            flinging -> dragHelper.shouldInterceptTouchEvent(event)
            else -> false
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // viewWidth holds the height. For example, h = 2000 gives a threshold of 300.
        viewWidth = h
        dismissThreshold = h * 0.15f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true in every case keeps the rest of the gesture coming to this layout, even
        // while swiping is off.
        if (swipeEnabled) {
            try {
                // An IllegalArgumentException from processTouchEvent is caught and passed to
                // Timber.e instead of propagating.
                dragHelper.processTouchEvent(event)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
        return true
    }

    fun setOnFinishListener(listener: OnFinishListener) {
        finishListener = listener
    }

    fun setSwipeListener(listener: SwipeListener) {
        swipeListener = listener
    }

    fun setOnInterceptTouchListener(listener: InterceptTouchListener) {
        interceptTouchListener = listener
    }

    inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The top can never go above 0, so the child moves only downward. No lower bound is
            // set here.
            return if (top < 0) 0 else top
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return 0
        }

        override fun onViewDragStateChanged(state: Int) {
            val prevState = dragState
            if (state == prevState) return

            // Leaving the dragging state, in any direction, clears both gesture flags.
            if (prevState == ViewDragHelper.STATE_DRAGGING) {
                flinging = false
                horizontalSwipe = false
                if (currentTop == viewWidth) {
                    finishListener?.onFinish()
                }
            } else if (prevState == ViewDragHelper.STATE_SETTLING && state == ViewDragHelper.STATE_IDLE) {
                flinging = false
                horizontalSwipe = false
                if (currentTop == viewWidth) {
                    finishListener?.onFinish()
                }
            }

            dragState = state
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            currentTop = top
            // For example, top = 500 with viewWidth = 2000 reports a progress of 0.25.
            swipeListener?.onSwipeProgress(top / viewWidth.toFloat())
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // settle at the bottom edge once dragged past the threshold, otherwise back to the top
            val finalTop = if (currentTop > dismissThreshold) viewWidth else 0
            // The call returns false when the child is already at finalTop, so no animation frames
            // are requested.
            val canSettle = dragHelper.settleCapturedViewAt(0, finalTop)
            if (canSettle) {
                postInvalidateOnAnimation()
            }
        }

    }
}
