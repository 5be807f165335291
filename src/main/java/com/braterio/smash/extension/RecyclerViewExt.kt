package com.braterio.smash.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns off the over-scroll glow of a pager's inner RecyclerView, so swiping past the first or
 * last page shows nothing.
 */
fun RecyclerView.disableProviderNoInternet() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
