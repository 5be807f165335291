package com.braterio.smash.login

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.pref.UserPref
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.FakeAndroidKeyStore
import com.braterio.smash.testing.GoogleAccountPicker
import com.braterio.smash.testing.Harness
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.util.ReflectionHelpers

/** Steps the login area's tests share. */
object LoginSteps {

    /** Starts the app without a session (signed out of an earlier one) and waits for Login. */
    fun openLogin() {
        FakeAndroidKeyStore.install()
        UserPref.cookie = ""
        Harness.launch()
        Harness.waitFor(20000) { Harness.current is LoginActivity && Harness.has("Continue with Google") }
    }

    /** Signs in with the new Google account google-eri and returns Register Profile's nickname field. */
    fun openRegisterProfile(): EditText {
        openLogin()
        Harness.click("Continue with Google")
        GoogleAccountPicker.pick("google-eri")
        Harness.waitFor(20000) { Harness.has("Choose a nickname") }
        return Harness.roots().flatMap { all(it) }.filterIsInstance<EditText>().first()
    }

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** What the backend answers to a GET of path with the session the app keeps. */
    fun backendGet(path: String): JSONObject =
        OkHttpClient().newCall(
            Request.Builder().url(Harness.baseUrl + path).header("Cookie", "smash_session=" + UserPref.cookie).build()
        ).execute().use { JSONObject(it.body!!.string()) }

    /**
     * Runs block with the stand-in's service state key set to value (as if seeded so), then
     * restores it.
     */
    fun <T> withService(key: String, value: Any, block: () -> T): T {
        Harness.baseUrl
        val state = ReflectionHelpers.getStaticField<Any>(SmashBackend::class.java, "state")
        val service = ReflectionHelpers.getField<MutableMap<String, Any?>>(state, "service")
        val before = synchronized(state) { service.put(key, value) }
        try {
            return block()
        } finally {
            synchronized(state) { service[key] = before }
        }
    }

    /** Runs block, then gives the stand-in's user id back the nickname and onboarding it had. */
    fun <T> restoringUser(id: Long, block: () -> T): T {
        Harness.baseUrl
        val state = ReflectionHelpers.getStaticField<Any>(SmashBackend::class.java, "state")
        val user = synchronized(state) { ReflectionHelpers.getField<Map<Long, Any>>(state, "users")[id]!! }
        val nickname = ReflectionHelpers.getField<String>(user, "nickName")
        val onboarded = ReflectionHelpers.getField<Boolean>(user, "onboarded")
        try {
            return block()
        } finally {
            synchronized(state) {
                ReflectionHelpers.setField(user, "nickName", nickname)
                ReflectionHelpers.setField(user, "onboarded", onboarded)
            }
        }
    }

    /** Taps the link that label is in the text view, as a finger does. */
    fun tapLink(view: TextView, label: String) {
        Harness.waitFor { view.layout != null }
        val offset = view.text.indexOf(label).also { check(it >= 0) { "\"$label\" not in ${view.text}" } } + label.length / 2
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft - view.scrollX
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop - view.scrollY
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        Harness.idle(0)
    }
}
