/*
 * Holds four padding values, one per side, in left-top-right-bottom order.
 */
package app.ui.snackbar

data class InitialPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
