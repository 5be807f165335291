package com.braterio.smash.testing

import android.os.SystemClock
import android.view.InputDevice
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

    /**
     * Flicks a finger across view by dx from its centre, quickly (a frame between moves), so the
     * view's gesture detector measures a fling's speed.
     */
    fun flick(view: View, dx: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            Harness.idle(16)
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..4) send(MotionEvent.ACTION_MOVE, i / 4f)
        send(MotionEvent.ACTION_UP, 1f)
    }

    /**
     * Pinches two fingers in on view, from near its corners towards its centre, holds them still
     * for holdMs (then runs whileHeld), then lifts the second finger and the first.
     */
    fun pinchIn(view: View, holdMs: Long = 0, whileHeld: () -> Unit = {}) {
        val cx = view.width / 2f
        val cy = view.height / 2f
        val down = SystemClock.uptimeMillis()
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(action: Int, pointers: Int, f: Float) {
            // f = 0: the fingers at 40 % of the view's half-size from its corners; f = 1: near the centre.
            val reach = 0.45f - 0.3f * f
            val coords = Array(pointers) {
                val sign = if (it == 0) -1 else 1
                MotionEvent.PointerCoords().apply { x = cx + sign * view.width * reach; y = cy + sign * view.height * reach; pressure = 1f; size = 1f }
            }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, pointers, properties, coords,
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            Harness.idle(0)
        }
        send(MotionEvent.ACTION_DOWN, 1, 0f)
        send(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 0f)
        val steps = 8
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, 2, i.toFloat() / steps)
        // Held for holdMs on the device's clock (the player's position moves with it), however
        // slowly a loaded host steps it.
        val held = SystemClock.uptimeMillis() + holdMs
        while (SystemClock.uptimeMillis() < held) Harness.idle(10)
        whileHeld()
        send(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 1f)
        send(MotionEvent.ACTION_UP, 1, 1f)
    }

    /** Frames (of the harness's 10 ms steps) that cover the spinner's settling. */
    private const val FRAMES = 40
}
