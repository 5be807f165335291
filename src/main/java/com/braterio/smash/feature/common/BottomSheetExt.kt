package com.braterio.smash.feature.common

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The share of the screen's height a half-expanded sheet takes.
 */
const val defaultHalfExpandedRatio: Float = 0.6f

/**
 * The height of the display in pixels.
 */
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * Lets the sheet stop half-way, at ratio of the screen's height. Call it once the dialog exists
 * (from onCreateView on).
 */
fun BottomSheetDialogFragment.setHalfExpandedRatio(ratio: Float) {
    (dialog as? BottomSheetDialog)?.behavior?.let {
        it.isFitToContents = false
        it.halfExpandedRatio = ratio
    }
}
