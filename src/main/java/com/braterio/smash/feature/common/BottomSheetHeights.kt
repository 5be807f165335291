package com.braterio.smash.feature.common

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The share of the screen a half-open list sheet takes.
 */
const val defaultHalfExpandedRatio = 0.5f

/**
 * The height of the screen in pixels.
 */
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * Opens the sheet half way, at ratio of the screen's height, from where it can be dragged open
 * or closed.
 */
fun BottomSheetDialogFragment.setHalfExpandedRatio(ratio: Float) {
    val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
    behavior.isFitToContents = false
    behavior.halfExpandedRatio = ratio
    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
}
