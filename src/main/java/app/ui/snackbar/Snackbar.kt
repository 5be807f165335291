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

/**
 * The style every app snackbar gets: placed at the top.
 */
fun applyCommonStyle(snackbar: Snackbar) = snackbar.positionAtTop()

/**
 * Tints the snackbar's background with a colour resource.
 */
fun setBackgroundTint(snackbar: Snackbar, @ColorRes color: Int) = snackbar.tintBackground(color)

fun Snackbar.tintBackground(@ColorRes color: Int) {
    // The color is a resource id, resolved through the snackbar's context.
    view.backgroundTintList = ColorStateList.valueOf(context.getColor(color))
}
