package com.braterio.smash.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.pref.UserPref
import com.braterio.smash.testing.Harness
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** What the tests of Home, the channel and search read and do on screen, and ask the backend. */
object Screen {

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** The shown views, in view order. */
    fun views(): List<View> = Harness.roots().flatMap { all(it) }.filter { it.isShown }

    /** The shown views with the resource id name. */
    fun byId(name: String): List<View> = views().filter {
        it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name
    }

    /** The horizontal list that follows the section titled title in a content list. */
    fun row(title: String): RecyclerView {
        val titleView = views().first { it is TextView && it.text.toString() == title }
        var item: View = titleView
        while (item.parent !is RecyclerView) item = item.parent as View
        val list = item.parent as RecyclerView
        val next = list.getChildAt(list.indexOfChild(item) + 1)
        return all(next).filterIsInstance<RecyclerView>().first()
    }

    /** The number of cells in the section titled title. */
    fun cells(title: String): Int = row(title).adapter!!.itemCount

    /** Taps the cell at index in the section titled title, once the row shows what it holds. */
    fun tapCell(title: String, index: Int) = tapItem({ row(title) }, index)

    private fun tapItem(list: () -> RecyclerView, index: Int) {
        Harness.waitFor { list().let { !it.hasPendingAdapterUpdates() && !it.isAnimating && it.findViewHolderForAdapterPosition(index) != null } }
        Harness.tap(all(list().findViewHolderForAdapterPosition(index)!!.itemView).first { it.isClickable })
    }

    /** The system's back, as a user presses it. */
    fun back() {
        @Suppress("DEPRECATION")
        Harness.current.onBackPressed()
        Harness.idle(0)
    }

    /** Types query into the search box, as a user does. */
    fun search(query: String) {
        (byId("search_src_text").first() as EditText).setText(query)
        Harness.idle(0)
    }

    /** The search screen's list of channels. */
    fun results(): ContentRecyclerView = views().filterIsInstance<ContentRecyclerView>().first()

    fun resultCount(): Int = results().adapter?.itemCount ?: 0

    /** Taps the channel cell at index in the search results, once the list shows what it holds. */
    fun tapResult(index: Int) = tapItem({ results() }, index)

    /** The user waits a moment, past the app's one-second tap throttle. */
    fun pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        Harness.idle(0)
    }

    /** Opens My Page's my-list (channels) tab. */
    fun openMyListTab() {
        Harness.waitFor { Harness.has(Harness.app.getString(R.string.L_CHANNEL)) }
        Harness.click(Harness.app.getString(R.string.L_CHANNEL))
        Harness.idle(300)
    }


    /** Lands on Main's Home tab with the backend's sections. */
    fun launchHome() {
        Harness.launch(session = true)
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("Lives") && Harness.has("New episodes") }
    }

    /**
     * Drags a finger dy pixels down (up when negative) over view, in small moves, and lifts it,
     * as the input system hands a touch to the window.
     */
    fun drag(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + if (dy > 0) view.height / 4f else view.height * 3 / 4f
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(down, down + step * 16L, action, x, y + dy * step / STEPS, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..STEPS) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, STEPS)
        Harness.idle(0)
    }

    private const val STEPS = 20

    /** Asks the backend as the signed-in user (from another device); returns the status code. */
    fun backend(method: String, path: String): Int {
        val body = if (method == "GET") null else ByteArray(0).toRequestBody()
        val request = Request.Builder().url(Harness.baseUrl + path)
            .header("Cookie", "smash_session=" + UserPref.cookie).method(method, body).build()
        return OkHttpClient().newCall(request).execute().use { it.code }
    }

    /** The body of a GET as the signed-in user. */
    fun get(path: String): String {
        val request = Request.Builder().url(Harness.baseUrl + path).header("Cookie", "smash_session=" + UserPref.cookie).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
