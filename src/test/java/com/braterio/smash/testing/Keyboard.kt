package com.braterio.smash.testing

/*
 * Plays the device's soft keyboard for the harness: when the app asks the input method to show
 * (or hide) the keyboard, the windows' insets report the keyboard as shown (or hidden), as a
 * device's input method does, and the views get those insets again. Robolectric itself records the
 * request but reports no keyboard in the insets, which screens that wait for the keyboard read.
 *
 *   Keyboard.tap(editText)      // a finger's tap focuses the field and the keyboard opens
 *   editText.setText("Hello")   // what the user types
 */

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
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
        followFocus()
    }

    /**
     * Robolectric's activity reports only a current focus that a test sets: each activity's
     * currentFocus follows the focus in its window from now on, as a device's does.
     */
    private fun followFocus() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                activity.window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener { _, now ->
                    shadowOf(activity).setCurrentFocus(now)
                }
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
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

    /** Taps view with a finger (down and up at its centre), as a user opens a text field. */
    fun tap(view: View) {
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
}
