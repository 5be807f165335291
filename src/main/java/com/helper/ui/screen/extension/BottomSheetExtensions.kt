package com.helper.ui.screen.extension

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens the sheet all the way.
 */
fun BottomSheetDialogFragment.expandBottomSheet() {
    val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Makes the collapsed sheet ratio of the screen's height tall.
 */
fun BottomSheetDialogFragment.setPeekHeightRatio(ratio: Float) {
    val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
    behavior.peekHeight = (requireContext().screenHeight() * ratio).toInt()
}

/**
 * The height of the screen in pixels.
 */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels
