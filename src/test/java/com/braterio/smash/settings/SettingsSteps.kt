package com.braterio.smash.settings

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.testing.Harness
import org.robolectric.util.ReflectionHelpers

/** Steps of the settings tests: Settings opened from My Page's gear, rows reached as a user scrolls to them. */
object SettingsSteps {

    fun text(@StringRes id: Int): String = Harness.app.getString(id)

    /** Launches signed in as uid, goes to My Page and taps its settings button. */
    fun openSettings(uid: String = "google-aki") {
        Harness.launch(session = true, uid = uid)
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("My page") }
        Harness.click("My page")
        Harness.waitFor(10000) { Harness.has(text(R.string.L_SETTING)) && Harness.has(text(R.string.L_EDIT_PROFILE)) }
        Harness.click(text(R.string.L_SETTING))
        Harness.waitFor(10000) { Harness.has(text(R.string.L_IMAGE_QUALITY)) }
    }

    /** Scrolls the lists on screen until a view shows text, then taps it once the screen has settled. */
    fun row(text: String) {
        reveal(text)
        settle()
        Harness.click(text)
    }

    /** Waits for the screen to settle: no view moving in or out (a screen change's animation). */
    fun settle() = Harness.waitFor { Harness.roots().flatMap { all(it) }.none { it.animation != null } }

    /** Scrolls the lists on screen until a view shows text. */
    fun reveal(text: String) {
        if (Harness.has(text)) return
        for (list in lists()) {
            val count = list.adapter?.itemCount ?: 0
            for (position in 0 until count) {
                list.scrollToPosition(position)
                Harness.waitFor { !list.isLayoutRequested }
                if (Harness.has(text)) return
            }
        }
        throw AssertionError("No row shows \"$text\": ${Harness.texts()}")
    }

    private fun lists(): List<RecyclerView> = Harness.roots().flatMap { all(it) }.filterIsInstance<RecyclerView>().filter { it.isShown }

    private fun all(view: android.view.View): List<android.view.View> =
        if (view is android.view.ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else listOf(view)

    /**
     * A finger drawn down a pull-to-refresh layout from its top. The layout tells its refresh
     * listener when its spinner's animation ends, which Android's drawing reports to the spinner
     * (View.onAnimationEnd). Robolectric runs view animations on a runner of its own that never
     * reports it, and draws at a fixed time; so this draws the frames, each at its time, until the
     * spinner's animation is over, as a display does.
     */
    fun swipeDown(view: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        // A screen still moving in takes no pull.
        settle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val top = at[1] + 10f
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, t: Long) {
            val event = android.view.MotionEvent.obtain(start, start + t, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, top, 0)
        for (i in 1..20) touch(android.view.MotionEvent.ACTION_MOVE, top + i * 40f, i * 16L)
        touch(android.view.MotionEvent.ACTION_UP, top + 800f, 20 * 16L + 16)
        val root = view.rootView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        val spinner = ReflectionHelpers.getField<android.view.View>(view, "mCircleView")
        Harness.waitFor {
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(root, "mAttachInfo"), "mDrawingTime", android.os.SystemClock.uptimeMillis())
            root.draw(frame)
            spinner.animation == null
        }
        Harness.idle(0)
    }

    /** A session of uid at the stand-in backend (its smash_session cookie), as another device of the user holds one. */
    fun session(uid: String): String {
        val request = okhttp3.Request.Builder().url(Harness.baseUrl + "v1/firebase/login").header("Authorization", "Bearer $uid")
            .post(okhttp3.FormBody.Builder().build()).build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.header("set-cookie")!!.removePrefix("smash_session=") }
    }

    /** Calls the stand-in backend's path with a session; form fields go in the body. The status code and body. */
    fun call(method: String, path: String, cookie: String, form: Map<String, String> = emptyMap()): Pair<Int, String> {
        val body = if (method == "GET") null else okhttp3.FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        val request = okhttp3.Request.Builder().url(Harness.baseUrl + path).header("Cookie", "smash_session=$cookie").method(method, body).build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.code to it.body!!.string() }
    }

    /** The system back: the activity's back dispatcher, as a back gesture reaches it. */
    fun back() {
        (Harness.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Harness.idle(0)
        settle()
    }
}
