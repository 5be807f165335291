/*
 * Extends LinkMovementMethod for a TextView. Pressing on a clickable span selects its text.
 * Releasing on a URLSpan passes the span's URL to the one registered OnLinkClickListener. A down
 * or up touch that hits no span clears the selection and goes on to the base class.
 */
package app.common2

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 添加点击事件监听.
 */
class ClickableLinkMovement : LinkMovementMethod() {
    //监听
    private var listener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener) {
        this.listener = listener
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event!!.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts the touch point to text layout coordinates. A tap at x=120 in a view with
            // 20 px left padding and scrollX 30 lands at x=130 in the layout.
            x -= widget!!.getTotalPaddingLeft()
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            //获得被点击的链接
            val link = buffer!!.getSpans(off, off, ClickableSpan::class.java)

            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0])
                    )
                } else if (action == MotionEvent.ACTION_UP) {
                    // A release on a ClickableSpan that is not a URLSpan, or with no listener set,
                    // is still consumed below without any callback.
                    if (link[0] is URLSpan && listener != null) {
                        listener?.onLinkClick(widget, (link[0] as URLSpan).url)
                    }
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    interface OnLinkClickListener {
        fun onLinkClick(textView: TextView, url: String)
    }
}
