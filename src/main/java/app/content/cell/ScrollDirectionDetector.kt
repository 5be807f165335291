/*
 * Stops a RecyclerView's drag when the finger's movement runs across the list's scroll axis. It
 * must be added both as an item touch listener and as a scroll listener. The touch side records
 * the touch origin and the movement since then. The scroll side reads that movement when the state
 * goes from idle to dragging.
 */
package app.content.cell

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollDirectionDetector : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    //スクロール状態
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    //ポインタID
    private var pointerId = -1

    //x座標
    private var initialX = 0

    //y座標
    private var initialY = 0

    //x方向の移動量
    private var deltaX = 0

    //y方向の移動量
    private var deltaY = 0

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // no op
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // no op
    }

    /**
     * Only watches: it returns false for every event, so touches still reach the RecyclerView and
     * its children.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = e.getPointerId(0)
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
                return false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                pointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                // Movement stops updating once dragging starts. An unknown pointer, whose index is
                // -1, is skipped.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - initialX
                    deltaY = y - initialY
                }
            }
        }

        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        val prevState = this.scrollState
        scrollState = state

        //ドラッグ開始時、移動方向に応じてスクロールを止める
        if (prevState == RecyclerView.SCROLL_STATE_IDLE && state == RecyclerView.SCROLL_STATE_DRAGGING) {
            val manager = recyclerView.layoutManager ?: return
            // isVertical is true for a horizontally scrolling manager and isHorizontal for a
            // vertical one. A manager that scrolls both ways, or neither, returns below.
            val isVertical = manager.canScrollHorizontally()
            val isHorizontal = manager.canScrollVertically()

            if (isVertical == isHorizontal) return

            // For a horizontal list, a movement of (5, 20) is mostly vertical, so the drag is
            // stopped. Equal distances leave it alone.
            if (isVertical && abs(deltaY) > abs(deltaX)) {
                recyclerView.stopScroll()
            } else if (isHorizontal && abs(deltaX) > abs(deltaY)) {
                recyclerView.stopScroll()
            }
        }
    }
}
