package com.braterio.smash.common.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Settings every content list shares: rows rebound with new data do not cross-fade, and the list
 * shows no over-scroll glow.
 */
fun RecyclerView.applyDefaultSettings() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    overScrollMode = View.OVER_SCROLL_NEVER
}
