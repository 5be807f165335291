/*
 * Drops clicks that arrive within throttleInterval milliseconds of the last accepted one.
 */
package app.common2

import android.os.SystemClock
import android.view.View

/**
 * ボタン連続押下の無視
 */
class SafeClickListener(
    private val throttleInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // With the default of 1000, a click 600 ms after an accepted one is ignored and does not
        // restart the window.
        if (SystemClock.elapsedRealtime() - lastClickTime < throttleInterval) return
        lastClickTime = SystemClock.elapsedRealtime()

        onSafeCLick(v)
    }
}
