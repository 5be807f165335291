/*
 * Turns gestures into flick directions and single-tap callbacks for a GestureDetector. Flings with
 * less than 50 px of travel are ignored. Otherwise the axis with the larger travel sets the
 * direction.
 */
package app.common2

import android.view.GestureDetector
import android.view.MotionEvent
import app.content.model.Direction

open class FlickGestureListener(
    private val onFlick: (direction: Direction) -> Unit,
    private val onSingleTapConfirmed: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true from onDown lets GestureDetector keep tracking the gesture, so fling and tap
     * events can follow.
     */
    override fun onDown(event: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null) return false
        val fx = e1.x
        val fy = e1.y
        val tx = e2.x
        val ty = e2.y

        val offsetX = tx - fx
        val offsetY = ty - fy

        val offsetAbsX = Math.abs(offsetX)
        val offsetAbsY = Math.abs(offsetY)

        // ちいさいフリックと判断して、フリック操作を中断
        if (offsetAbsX + offsetAbsY < 50) return false

        // On a tie the vertical axis wins: dx=40, dy=40 reports DOWN, and dx=-80, dy=30 reports
        // LEFT.
        val direction = if (offsetAbsX > offsetAbsY) {
            if (offsetX < 0) Direction.LEFT else Direction.RIGHT
        } else {
            if (offsetY < 0) Direction.UP else Direction.DOWN
        }
        onFlick(direction)

        // Returns false even after a flick has been handled.
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onSingleTapConfirmed.invoke()
        return super.onSingleTapConfirmed(e)
    }
}
