package com.braterio.smash.testing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.util.ReflectionHelpers

/**
 * Touch gestures a user makes on the screen, dispatched to a view as the device's touch screen
 * sends them.
 */
object Gestures {

    /**
     * Pulls view down from its upper part by distancePx, as for pull to refresh, lets go, and
     * shows the frames of what the release animates (the refresh spinner settling, whose end
     * starts the refresh).
     */
    fun pullDown(view: View, distancePx: Float = view.height * 0.8f) {
        val x = view.width / 2f
        val y = view.height * 0.1f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            Harness.idle(0)
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        val steps = 12
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, distancePx * i / steps)
        send(MotionEvent.ACTION_UP, distancePx)
        repeat(FRAMES) {
            // A frame's time, which views' animations (View.startAnimation) read as their drawing time.
            ReflectionHelpers.getField<Any?>(view.rootView, "mAttachInfo")
                ?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
            Harness.idle(0)
        }
    }

    /**
     * Drags a finger across view by dx, dy from its centre and lets go, as a swipe between pages,
     * then shows the frames of the settling scroll.
     */
    fun swipe(view: View, dx: Float, dy: Float = 0f) {
        val x = view.width / 2f
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            Harness.idle(0)
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        val steps = 12
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, i.toFloat() / steps)
        send(MotionEvent.ACTION_UP, 1f)
        Harness.idle(500)
    }

    /** Frames (of the harness's 10 ms steps) that cover the spinner's settling. */
    private const val FRAMES = 40
}
