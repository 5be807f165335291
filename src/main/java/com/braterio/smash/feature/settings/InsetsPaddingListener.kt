package com.braterio.smash.feature.settings

import android.view.View

import app.ui.snackbar.InitialPadding

import androidx.core.view.WindowInsetsCompat

// Pads the bottom of the view by the bottom window inset
internal object InsetsPaddingListener : Function3<View, WindowInsetsCompat, InitialPadding, Unit> {
    override fun invoke(p1: View, p2: WindowInsetsCompat, p3: InitialPadding) {
        val insets = p2
        // Left, top and right padding are set to zero on every call.
        p1.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom())
    }
}
