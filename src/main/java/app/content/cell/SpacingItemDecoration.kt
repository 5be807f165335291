/*
 * Puts the same pixel inset on both sides of every item, with horizontal and vertical sizes read
 * once from two dimension resources when the decoration is built.
 */
package app.content.cell

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(context: Context, @DimenRes verticalSpacingRes: Int, @DimenRes horizontalSpacingRes: Int) : RecyclerView.ItemDecoration() {
    private val verticalSpacing = context.resources.getDimensionPixelSize(verticalSpacingRes)
    private val horizontalSpacing = context.resources.getDimensionPixelSize(horizontalSpacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.set(0, 0, 0, 0)
        // Insets apply to every side of every item, so neighbours end up twice the spacing apart.
        // A 6 px vertical spacing leaves 12 px between rows and 6 px at the list's top and bottom
        // edges.
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
    }
}
