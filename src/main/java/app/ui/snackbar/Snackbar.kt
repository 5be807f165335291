package app.ui.snackbar

import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.ui.callbacks.dpToPx
import com.google.android.material.snackbar.Snackbar

fun Snackbar.positionAtTop() {
    // The snackbar view's layout params must be FrameLayout.LayoutParams, or this cast throws.
    view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
        gravity = Gravity.TOP
        // Replaces any existing margins: 72dp from the top and zero on the other sides.
        setMargins(0, 72.dpToPx(), 0, 0)
    }
}

fun Snackbar.tintBackground(@ColorRes color: Int) {
    // The color is a resource id, resolved through the snackbar's context.
    view.backgroundTintList = ColorStateList.valueOf(context.getColor(color))
}

/**
 * The style every app-wide message snackbar shares: shown at the top, below the toolbar.
 */
fun Snackbar.applyCommonStyle() = positionAtTop()

/**
 * The same as tintBackground, under the name the main screen's observers call; from Kotlin the
 * snackbar's own setBackgroundTint (a colour, not a resource) takes precedence.
 */
fun Snackbar.setBackgroundTint(@ColorRes color: Int) = tintBackground(color)
