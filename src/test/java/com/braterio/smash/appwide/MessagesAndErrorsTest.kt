/*
 * Drives the app's error handling through Harness in three cases: a session dropped at the
 * backend, a launch with airplane mode on and no reachable server, and errors posted straight into
 * MainActivity's systemNotificationViewModel to see which get a snackbar and which a dialog.
 * Airplane mode is a global setting and the server address is a system property, so the @After
 * step puts both back.
 */
package com.braterio.smash.appwide

import android.provider.Settings
import app.content.model.ErrorResult
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.pref.UserPref
import com.braterio.smash.testing.Harness
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.ServerSocket

/** A6: messages and errors app-wide; D5 airplane mode; D6 session expired. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MessagesAndErrorsTest {

    /** The device is back online for the tests after this one. */
    @After
    fun online() {
        // Runs even when a test fails. It undoes what airplaneMode sets and the setting flipped in
        // eachErrorGoesToItsDialogOrSnackbar.
        Settings.Global.putInt(Harness.app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        System.setProperty("smash.api.url", Harness.baseUrl)
    }

    @Test
    fun aSessionDroppedAtTheBackendShowsTheSessionExpiredDialogWhoseOkLogsOutToLogin() {
        Harness.launch {
            // Signed in on this device, then signed out at the backend (from elsewhere).
            val cookie = Harness.login("google-aki")
            UserPref.cookie = cookie
            // Logs the same cookie out at the backend, so the device holds a session the backend
            // no longer knows. The response is closed only to release the connection.
            OkHttpClient().newCall(Request.Builder().url(Harness.baseUrl + "v1/logout")
                .header("Cookie", "smash_session=$cookie").post(ByteArray(0).toRequestBody()).build()).execute().close()
        }
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has(SESSION_EXPIRED) }
        Harness.click("OK")
        Harness.waitFor(20000) { Harness.current is LoginActivity && Harness.has("Continue with Google") }
        // Besides opening Login, OK clears the stored cookie to an empty string.
        assertEquals("", UserPref.cookie)
    }

    @Test
    fun offlineInAirplaneModeShowsTheAirplaneDialogWhoseSettingsButtonOpensTheSystemSettings() {
        Harness.launch(session = true) { airplaneMode() }
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has(AIRPLANE) }
        Harness.click("Settings")
        Harness.waitFor { Harness.outside.isNotEmpty() }
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, Harness.outside.last().action)
    }

    @Test
    fun eachErrorGoesToItsDialogOrSnackbar() {
        Harness.launch(session = true)
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has("Lives") }
        val errors = (Harness.current as MainActivity).systemNotificationViewModel

        errors.postMessage("Saved to your picks")
        Harness.waitFor { Harness.has("Saved to your picks") }
        // Offline without airplane mode, and any other failure: the error snackbar.
        errors.postError(ErrorResult.Empty)
        Harness.waitFor { Harness.has(LOAD_ERROR) }
        // AIRPLANE_MODE_ON is not yet 1 here, so the same ErrorResult.Empty that later opens the
        // airplane dialog gives only the snackbar.
        assertFalse(Harness.has(AIRPLANE))
        errors.postError(ErrorResult.ApiError.ServerError(500, null))
        Harness.waitFor { Harness.has(LOAD_ERROR) }
        assertFalse(Harness.has(SESSION_EXPIRED))
        // Offline in airplane mode: the airplane dialog.
        Settings.Global.putInt(Harness.app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        errors.postError(ErrorResult.Empty)
        Harness.waitFor { Harness.has(AIRPLANE) }
        Harness.click("Cancel")
        Harness.waitFor { !Harness.has(AIRPLANE) }
        // 403: the session-expired dialog, once however many calls fail.
        errors.postError(ErrorResult.ApiError.Forbidden(403, null))
        errors.postError(ErrorResult.ApiError.Forbidden(403, null))
        Harness.waitFor { Harness.has(SESSION_EXPIRED) }
        // Two Forbidden errors in a row must leave exactly one dialog text. The app stays on Main,
        // with no logout, until OK is tapped.
        assertEquals(1, Harness.texts().count { it == SESSION_EXPIRED })
        assertTrue(Harness.current is MainActivity)
    }

    /** The device in airplane mode: no network, and no host answers. */
    private fun airplaneMode() {
        Settings.Global.putInt(Harness.app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        // Binds a free port and closes it on leaving use, so the URL points at a local port that
        // refuses connections.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("smash.api.url", "http://127.0.0.1:$closed/")
    }

    companion object {
        /**
         * These texts are matched as they appear on screen, so a change to the app's wording
         * breaks these tests.
         */
        const val SESSION_EXPIRED = "Your session has expired. Please log in again."
        const val AIRPLANE = "Airplane mode is on. Turn it off in Settings to connect."
        const val LOAD_ERROR = "Could not load. Please try again."
    }
}
