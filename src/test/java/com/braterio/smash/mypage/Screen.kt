package com.braterio.smash.mypage

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import android.graphics.Rect

/** What a user does on the screen beyond taps: pulls, scrolls, and where the app has navigated. */
object Screen {

    /** Rebuilds the stand-in backend's seeded state (same port), as each test expects it. */
    fun freshBackend() {
        SmashBackend.reseed()
    }

    /** Starts the app signed in as uid and opens the My page tab. */
    fun openMyPage(uid: String = "google-aki", nickname: String = "Aki") {
        Harness.launch(session = true, uid = uid)
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("My page") }
        Harness.click("My page")
        Harness.waitFor(20000) { Harness.has(nickname) }
    }

    /** The views of type T on screen now (shown, and not scrolled or paged out of sight). */
    inline fun <reified T : View> shown(): List<T> =
        Harness.roots().flatMap { all(it) }.filterIsInstance<T>().filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    /** Scrolls the lists on screen until a view shows text. */
    fun scrollUntil(text: String) {
        repeat(30) {
            if (Harness.has(text)) return
            for (list in shown<RecyclerView>()) if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2)
            Harness.idle(0)
        }
    }

    fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** Pulls the view down from its top by a finger's drag, as pull to refresh is started. */
    fun pullDown(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..30) {
            send(MotionEvent.ACTION_MOVE, 10f + i * 20f)
            Harness.idle(0)
        }
        send(MotionEvent.ACTION_UP, 610f)
        Harness.idle(0)
    }

    /** Scrolls the list to its end, as a user's flings do. */
    fun scrollToEnd(list: RecyclerView) {
        repeat(50) {
            if (!list.canScrollVertically(1)) return
            list.scrollBy(0, list.height)
            Harness.idle(0)
        }
    }

    /** The navigation host of the tab on screen. */
    fun navHost(): NavHostFragment = (Harness.current as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first()

    /** The navigation controller of the tab on screen. */
    fun navController(): NavController = navHost().navController
}
