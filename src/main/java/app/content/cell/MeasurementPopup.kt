/*
 * Keeps a zero-wide, full-height popup over the activity that resizes with the soft keyboard
 * through SOFT_INPUT_ADJUST_RESIZE. A global layout listener on its view, built with this popup,
 * reacts to those resizes and reports through the single Listener field. Call show once the
 * content view is attached, and release when done.
 */
package app.content.cell

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.content.model.PanelState
import com.braterio.smash.R

class MeasurementPopup(@JvmField val activity: Activity) : PopupWindow() {

    private val measurementView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.view_mesurement, null, false)
    }

    private val parentView: View by lazy {
        activity.findViewById<View>(android.R.id.content)!!
    }

    private val layoutListener = KeyboardVisibilityListener(this)

    @JvmField var listener: Listener? = null

    init {
        softInputMode =
            (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        inputMethodMode = INPUT_METHOD_NEEDED

        contentView = measurementView
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        measurementView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Does not dismiss the popup. It only detaches the layout listener and drops the callback, so
     * no further reports arrive.
     */
    fun release() {
        measurementView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

        listener = null
    }

    fun setListener(listener: PopupListener) {
        this.listener = listener
    }

    fun addListener(listener: Listener) {
        this.listener = listener
    }

    fun getPopupView(): View = measurementView

    fun show() {
        // Skips a second show while visible. It also waits until the content view has a window
        // token, which showAtLocation needs to attach the popup.
        if (isShowing.not() && parentView.windowToken != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * onPositionSelected gets the keyboard's height in pixels, onItemSelected whether it is up.
     */
    interface Listener {
        fun onPositionSelected(position: Int)

        fun onItemSelected(item: PanelState)
    }

    interface PopupListener : Listener
}
