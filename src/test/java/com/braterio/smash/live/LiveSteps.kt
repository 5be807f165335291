package com.braterio.smash.live

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.feature.common.widget.ShareRecyclerView
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Keyboard
import com.google.android.material.card.MaterialCardView
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.URLEncoder
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Steps the live viewer's tests share: how a user gets to a live and moves about in it. */
object LiveSteps {

    private val http = OkHttpClient()
    private val sessions = HashMap<String, String>()

    /**
     * What another user does meanwhile on their own device: a call to the backend as the seeded
     * Google account uid; returns the answer's JSON text.
     */
    fun asUser(uid: String, method: String, path: String, form: Map<String, String>? = null): String {
        val cookie = sessions.getOrPut(uid + Harness.baseUrl) {
            http.newCall(Request.Builder().url(Harness.baseUrl + "v1/firebase/login").header("Authorization", "Bearer $uid")
                .post(ByteArray(0).toRequestBody()).build()).execute().use { it.header("set-cookie")!! }
        }
        val body = form?.entries?.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
            ?.toRequestBody("application/x-www-form-urlencoded".toMediaType())
        http.newCall(Request.Builder().url(Harness.baseUrl + path).header("Cookie", cookie)
            .method(method, body ?: if (method == "GET") null else ByteArray(0).toRequestBody()).build()).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path as $uid: ${it.code} $text" }
            return text
        }
    }

    fun views(): List<View> = Harness.roots().flatMap { all(it) }

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else listOf(view)

    /** Signs in as uid and opens Home. */
    fun home(uid: String = "google-aki") {
        Harness.launch(session = true, uid = uid)
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has("Lives") }
    }

    /** Taps the live that Home's preview shows first (the streaming one) and waits for the viewer. */
    fun openFromHomePreview() {
        val card = views().first { it.isShown && it is MaterialCardView && it.id == R.id.container }
        val page = card.parent as ViewGroup
        Harness.tap((0 until page.childCount).map { page.getChildAt(it) }
            .first { it is FrameLayout && it.hasOnClickListeners() && it.isShown })
        Harness.waitFor(30000) { Harness.current is LiveViewerActivity && page() != null }
    }

    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    fun fragments(): List<Fragment> =
        (Harness.current as? FragmentActivity)?.let { fragments(it.supportFragmentManager) }.orEmpty()

    /** The live page the viewer shows now. */
    fun page(): LiveFragment? = fragments().filterIsInstance<LiveFragment>().firstOrNull { it.isResumed }

    /**
     * Whether the live page's socket is connected and its joinRoom has reached the stand-in's
     * socket, so that room's events ("live-ID", "gv-ID") reach the app. The room is matched by
     * this socket's id: an earlier test's page may still sit in it.
     */
    fun listening(room: String): Boolean {
        val client = page()?.socketClient?.takeIf { it.connected() } ?: return false
        return runCatching {
            val sockets = ReflectionHelpers.getField<Any>(ReflectionHelpers.getStaticField<Any>(SmashBackend::class.java, "liveSocket"), "sockets")
            val adapter = ReflectionHelpers.callInstanceMethod<Any>(sockets, "getAdapter")
            ReflectionHelpers.callInstanceMethod<Array<*>>(adapter, "listClients", ReflectionHelpers.ClassParameter.from(String::class.java, room))
                .any { ReflectionHelpers.callInstanceMethod<String>(it, "getId") == client.id() }
        }.getOrDefault(false)
    }

    inline fun <reified T : DialogFragment> sheet(): T? =
        fragments().filterIsInstance<T>().firstOrNull { it.isAdded && it.dialog?.isShowing == true }

    /** Closes the sheets and dialogs shown, as a tap outside them does. */
    fun dismissSheets() {
        fragments().filterIsInstance<DialogFragment>().filter { it.isAdded }.forEach { it.dismiss() }
        Harness.idle(300)
    }

    /** Lets time pass on the device's clock (the handlers' delays), then runs what is due. */
    fun later(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Harness.idle(50)
    }

    /**
     * A finger goes down on view (at a third of its height) and moves through the given offsets
     * in pixels, one move event each, over ms milliseconds, then lifts.
     */
    fun swipe(view: View, offsets: List<Pair<Float, Float>>, ms: Long = 60) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 3f
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, t: Long, px: Float, py: Float) {
            val event = MotionEvent.obtain(down, down + t, action, px, py, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0, x, y)
        offsets.forEachIndexed { i, (dx, dy) -> send(MotionEvent.ACTION_MOVE, ms * (i + 1) / offsets.size, x + dx, y + dy) }
        val (dx, dy) = offsets.last()
        send(MotionEvent.ACTION_UP, ms, x + dx, y + dy)
        Harness.idle(0)
    }

    /** The viewer's pager of lives. */
    fun pager(): ViewPager2 = views().first { it is ViewPager2 && it.isShown } as ViewPager2

    /** Swipes up to the next live of the viewer. */
    fun swipeToNextLive() {
        val pager = pager()
        swipe(pager, (1..6).map { 0f to -pager.height * 0.1f * it })
    }

    /** A quick downward flick over the viewer, which closes it. */
    fun flickDown() {
        val pager = pager()
        swipe(pager, listOf(0f to pager.height * 0.5f, 0f to pager.height * 0.6f, 0f to pager.height * 0.7f), 90)
    }

    /** Clicks the last shown view that shows text: the one on top (a dialog over a sheet). */
    fun clickTop(text: String) =
        Harness.tap(views().last { it.isShown && (it as? TextView)?.text?.toString() == text })

    /** Signs in as uid, opens the live Home previews first and confirms the pick tutorial if shown. */
    fun openLive(uid: String) {
        home(uid)
        openFromHomePreview()
        Harness.waitFor(30000) { Harness.has("On air") || Harness.has("Capture a pick") }
        if (Harness.has("Capture a pick")) Harness.click("OK")
        Harness.waitFor(20000) { Harness.has("On air") }
    }

    /** Joins the live's group viewing owned by ownerName from the viewer's group list. */
    fun joinGroup(ownerName: String) {
        Harness.click("Groups")
        Harness.waitFor(20000) { views().any { it.isShown && (it as? TextView)?.text?.toString()?.startsWith("$ownerName's") == true } }
        Harness.click("Join")
        Harness.waitFor(20000) { Harness.has("Members") }
    }

    /**
     * Scrolls the list shown last (a sheet's members) down until a row reads text, as a user does
     * where the list is taller than the screen; whether one does.
     */
    fun showRow(text: String): Boolean {
        val list = views().lastOrNull { it is RecyclerView && it.isShown } as RecyclerView? ?: return false
        while (!Harness.has(text) && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2 + 1)
            Harness.idle(0)
        }
        return Harness.has(text)
    }

    /**
     * The texts of each row of the list shown last (a sheet's), scrolled through from its top as a
     * user does, then back to its top.
     */
    fun rows(): List<List<String>> {
        val list = views().lastOrNull { it is RecyclerView && it.isShown } as RecyclerView? ?: return emptyList()
        val rows = LinkedHashMap<Int, List<String>>()
        list.scrollToPosition(0)
        Harness.idle(0)
        while (true) {
            for (i in 0 until list.childCount) {
                rows[list.getChildAdapterPosition(list.getChildAt(i))] = views()
                    .filter { it is TextView && it.isShown && isIn(it, list.getChildAt(i)) }
                    .map { (it as TextView).text.toString() }
            }
            if (!list.canScrollVertically(1)) break
            list.scrollBy(0, list.height / 2 + 1)
            Harness.idle(0)
        }
        list.scrollToPosition(0)
        Harness.idle(0)
        return rows.values.toList()
    }

    /** Taps the avatar of the comment that reads text, as a user opens its author's detail. */
    fun tapAuthorOf(text: String) {
        val comment = views().first { it.isShown && (it as? TextView)?.text?.toString() == text }
        val row = comment.parent.parent as ViewGroup
        Harness.tap(row.getChildAt(0))
    }

    /**
     * Taps the option reading text of the share list shown: the row the list lays out now, not
     * one that a change animation still shows as it goes.
     */
    fun tapShareOption(text: String) {
        val list = views().first { it is ShareRecyclerView && it.isShown } as ShareRecyclerView
        val layout = list.layoutManager!!
        Harness.tap((0 until layout.childCount).map { layout.getChildAt(it)!! }
            .first { row -> all(row).any { (it as? TextView)?.text?.toString() == text } })
    }

    /** Whether view lies inside ancestor. */
    fun isIn(view: View, ancestor: View): Boolean {
        var v: android.view.ViewParent? = view.parent
        while (v != null) { if (v === ancestor) return true; v = v.parent }
        return false
    }

    /** Taps the comment field (the keyboard opens) and types text. */
    fun type(text: String) {
        Harness.waitFor(10000) { views().any { it is EditText && it.isShown && it.width > 0 } }
        val field = views().first { it is EditText && it.isShown } as EditText
        Keyboard.tap(field)
        field.setText(text)
        Harness.idle(100)
    }

    /** Starts each test on the seeded state (rebuilt on the same port). */
    fun freshBackend() {
        SmashBackend.reseed()
        sessions.clear()
    }

    /** The seeded state with Aki and Dai in Ben's group viewing of Harbor Lights' live 201. */
    fun freshBackendWithBensGroup() {
        freshBackend()
        asUser("google-aki", "POST", "v1/live-gv/harbor-ben-201/enter")
        asUser("google-dai", "POST", "v1/live-gv/harbor-ben-201/enter")
    }
}
