package com.braterio.smash.pick

import android.content.Intent
import androidx.activity.ComponentActivity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.my_page.UserPickFragment
import com.braterio.smash.feature.pick_post.JaltaTraFragment
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.feature.pick_viewer.PickViewerFragment
import com.braterio.smash.R
import com.braterio.smash.model.PostedPick
import com.braterio.smash.pref.UserPref
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Keyboard
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** How a user reaches and moves through the pick viewer, for the pick tests. */
object PickScreens {

    fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /** The texts on screen now (visible views inside the window's bounds, not pages beside it). */
    fun seen(): List<String> = Harness.roots().flatMap { all(it) }
        .filter { it is TextView && it.isShown && it.text.isNotBlank() && it.getGlobalVisibleRect(Rect()) }
        .map { (it as TextView).text.toString() }

    /**
     * The stand-in backend anew from its seed, on the same port: what a test changes there (picks
     * deleted, comments, reports) doesn't reach the tests after it.
     */
    fun freshBackend() {
        SmashBackend.reseed()
    }

    /** Signs in (on a fresh backend) and waits for Main's Home. */
    fun start(uid: String = "google-aki") {
        freshBackend()
        tappedAt = 0L
        Harness.launch(session = true, uid = uid)
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has("Lives") }
    }

    /** My Page's picks tab: taps the pick at index (newest first) and waits for the viewer. */
    fun openFromMyPage(index: Int) {
        Harness.click("My page")
        lateinit var list: RecyclerView
        Harness.waitFor(30000) { myPicks()?.takeIf { (it.adapter?.itemCount ?: 0) > index }?.also { list = it } != null }
        list.scrollToPosition(index)
        Harness.waitFor { list.findViewHolderForAdapterPosition(index) != null }
        // A second tap on a pick within a second is dropped as a double tap: a user's next tap
        // comes later.
        Harness.waitFor(60000) { SystemClock.elapsedRealtime() - tappedAt > 1100 }
        Harness.tap(list.findViewHolderForAdapterPosition(index)!!.itemView)
        tappedAt = SystemClock.elapsedRealtime()
        waitForPage()
    }

    private var tappedAt = 0L

    /** The list of My Page's picks tab, when it is shown. */
    fun myPicks(): RecyclerView? =
        fragments((Harness.current as FragmentActivity).supportFragmentManager)
            .filterIsInstance<UserPickFragment>().firstOrNull { it.view?.isShown == true }
            ?.view?.let { all(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()

    /** Waits until the viewer shows the current pick's page on screen. */
    fun waitForPage() = Harness.waitFor(30000) {
        val page = currentPick()?.let { pick -> viewer()?.childFragmentManager?.findFragmentByTag("f${pick.id}") }
        Harness.current is PickViewerActivity && page?.view?.let { it.isShown && it.width > 0 && it.getGlobalVisibleRect(Rect()) } == true
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Opens a pick link as Play services hands a dynamic link to the app: Main started with the
     * link's data in the intent.
     */
    fun openLink(link: String) {
        val intent = Intent(Harness.app, MainActivity::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, System.currentTimeMillis(), null, null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
        Harness.current.startActivity(intent)
        waitForPage()
    }

    fun viewer(): PickViewerFragment? = (Harness.current as? FragmentActivity)?.supportFragmentManager
        ?.let { fragments(it) }?.filterIsInstance<PickViewerFragment>()?.firstOrNull()

    /** The pick the viewer shows now. */
    fun currentPick(): PostedPick? = viewer()?.takeIf { it.view != null }?.getCurrentPick()

    /** A finger drag across the middle of the screen by (dx, dy) px in ms. */
    fun drag(dx: Float, dy: Float, ms: Long = 50) {
        val root = Harness.current.window.decorView
        val x = root.width / 2f
        val y = root.height / 2f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + ms * i / 5, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        Harness.idle(0)
    }

    /**
     * A tap on the preview closes the keyboard. A device lays the window out anew as the keyboard
     * goes (its visible frame changes); the host's keyboard changes only the insets, so the test
     * asks for that layout.
     */
    fun closeKeyboard(form: JaltaTraFragment) {
        PickScreens.tapOn(form.binding.previewContainer)
        Harness.waitFor(30000) { !Keyboard.shown }
        Harness.current.window.decorView.requestLayout()
        Harness.waitFor(30000) { form.binding.postButton.isShown }
    }

    /** A finger tap at the middle of view. */
    fun tapOn(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        Harness.idle(0)
    }

    /** Swipe up: the pick's detail sheet. */
    fun swipeUp() {
        drag(0f, -600f)
        Harness.waitFor { Harness.has(Harness.app.getString(R.string.L_PICK_DETAIL_PLAY_SOURCE)) }
    }

    /** Lets ms of the device's time pass (the harness's idle counts the test's own time). */
    fun pause(ms: Long) {
        val until = SystemClock.uptimeMillis() + ms
        Harness.waitFor(60000) { SystemClock.uptimeMillis() >= until }
    }

    /** The system back, as the back key or gesture gives it. */
    fun back() {
        (Harness.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Harness.idle(0)
    }

    /** A GET of the stand-in backend as the signed-in user (the app's session cookie). */
    fun get(path: String): Pair<Int, String> = call(Request.Builder().url(Harness.baseUrl + path).get(), UserPref.cookie)

    /** A request as another seeded account does it from its own device. */
    fun callAs(uid: String, method: String, path: String): Int =
        call(Request.Builder().url(Harness.baseUrl + path).method(method, if (method == "GET") null else ByteArray(0).toRequestBody()), Harness.login(uid)).first

    private fun call(request: Request.Builder, session: String): Pair<Int, String> =
        OkHttpClient().newCall(request.header("Cookie", "smash_session=$session").build()).execute().use { it.code to it.body!!.string() }
}
