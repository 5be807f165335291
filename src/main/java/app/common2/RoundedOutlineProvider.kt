/*
 * Gives a view a rounded-corner outline of the given radius over its full width and height, and
 * turns on clipping to that outline.
 */
package app.common2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundedOutlineProvider(
    private val radius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
        view.clipToOutline = true
    }
}
