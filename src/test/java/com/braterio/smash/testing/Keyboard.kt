package com.braterio.smash.testing

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.InsetsSource
import android.view.InsetsState
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import org.robolectric.Shadows.shadowOf

/**
 * Plays the device's on-screen keyboard, which Robolectric has not: a finger's tap on a text field
 * focuses it and the framework asks the input method to show, and from then until the app (or the
 * user) hides it the window's insets report the keyboard over the lower part of the screen, as a
 * device's do (WindowInsets.Type.ime() visible).
 *
 *   Keyboard.tap(editText)      // the keyboard opens over the activity
 *   editText.setText("Hello")   // what the user types
 */
object Keyboard {

    /** Taps view with a finger (down and up at its centre), as a user opens a text field. */
    fun tap(view: View) {
        follow(Harness.current)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // The tap's up gives the field focus, and the framework asks the input method to show for
        // a focused editor; under Robolectric that request is not always made on the first tap.
        if (view.isFocused && view.onCheckIsTextEditor() && !shown) {
            view.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, 0)
        }
        Harness.idle(0)
    }

    /** Whether the keyboard shows now. */
    val shown: Boolean
        get() = shadowOf(Harness.app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible

    /** Lets the keyboard's showing and hiding change activity's window insets. */
    private fun follow(activity: Activity) {
        val ime = activity.getSystemService(InputMethodManager::class.java)
        shadowOf(ime).setSoftInputVisibilityHandler { visible -> insets(activity, visible) }
    }

    private fun insets(activity: Activity, visible: Boolean) {
        val root = activity.window.decorView
        val controller = root.viewRootImpl?.insetsController ?: return
        val state = InsetsState(controller.state, true)
        val source = state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime())
        source.setFrame(Rect(0, root.height * 3 / 5, root.width, root.height))
        source.setVisible(visible)
        controller.onStateChanged(state)
    }
}
