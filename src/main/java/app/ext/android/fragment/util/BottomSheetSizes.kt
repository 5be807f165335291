package app.ext.android.fragment.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The display's full height in pixels, system bars included.
 */
val Context.exactDisplaySize: Int
    get() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
            metrics.heightPixels
        }
    }

/**
 * Makes the sheet open at the height of its content, expanded, without a half-expanded stop.
 */
fun DialogFragment.setFitsToContents() {
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        isFitToContents = true
        skipCollapsed = true
        state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * Holds the sheet at ratio of the display's height: its peek height and its half-expanded stop.
 */
fun DialogFragment.setFixedHeight(ratio: Float) {
    val height = (requireContext().exactDisplaySize * ratio).toInt()
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        peekHeight = height
        halfExpandedRatio = ratio
    }
}
