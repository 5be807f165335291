/*
 * Maps AppBarLayout offsets to three SheetState values. It calls the subclass's onStateChanged
 * only when the state differs from the last one seen. It starts as EXPANDED, so a first offset of
 * 0 reports nothing.
 */
package app.content.cell

import app.content.model.SheetState
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * バー状態変化を監視
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    private var state = SheetState.EXPANDED

    override fun onOffsetChanged(appBarlayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                updateState(appBarlayout, SheetState.EXPANDED)
            }

            // Offsets are zero or negative. With a totalScrollRange of 300, -300 gives COLLAPSED
            // and -150 gives CHANGING.
            abs(verticalOffset) >= appBarlayout.totalScrollRange -> {
                updateState(appBarlayout, SheetState.COLLAPSED)
            }

            else -> {
                updateState(appBarlayout, SheetState.CHANGING)
            }
        }
    }

    private fun updateState(appBarLayout: AppBarLayout, sheetState: SheetState) {
        if (state != sheetState) {
            onStateChanged(appBarLayout, sheetState)
        }

        state = sheetState
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: SheetState)
}
