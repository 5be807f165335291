package com.braterio.smash.testing

/*
 * Plays the device's soft keyboard for the harness: when the app asks the input method to show
 * (or hide) the keyboard, the windows' insets report the keyboard as shown (or hidden), as a
 * device's input method does, and the views get those insets again. Robolectric itself records the
 * request but reports no keyboard in the insets, which screens that wait for the keyboard read.
 */

import android.graphics.Rect
import android.view.InsetsSource
import android.view.View
import android.view.WindowInsets
import android.view.WindowManagerGlobal
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

object Keyboard {

    /** Whether the keyboard is up. */
    var shown = false
        private set

    /** Follows the input method's show and hide requests from now on. */
    fun install() {
        shown = false
        val manager = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager::class.java)
        shadowOf(manager).setSoftInputVisibilityHandler { visible -> show(visible) }
    }

    /** Shows (or hides) the keyboard in every window: the lower third of the screen. */
    fun show(visible: Boolean) {
        shown = visible
        val views: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
        for (root in views) {
            val viewRoot = root.viewRootImpl ?: continue
            val source = viewRoot.insetsController.state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime())
            source.setFrame(Rect(0, root.height * 2 / 3, root.width, root.height))
            source.setVisible(visible)
            viewRoot.requestFitSystemWindows()
        }
    }
}
