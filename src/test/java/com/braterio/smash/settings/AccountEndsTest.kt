/*
 * Drives the settings screens under Robolectric to check how an account ends: listing blocked
 * users and unblocking one, and logging out. Each test opens Settings through SettingsSteps and
 * acts on the shown views through Harness. It then checks the result both on screen and at the
 * backend, either by reading SmashBackend's kept state or by calling its HTTP paths with a session
 * cookie. The block test adds its block over HTTP before the screen opens and removes it again in
 * finally, so the block never outlives the test.
 */
package com.braterio.smash.settings

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.preference.PreferenceManager
import app.content.model.ImageQuality
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.pref.UserPref
import com.braterio.smash.settings.SettingsSteps.call
import com.braterio.smash.settings.SettingsSteps.openSettings
import com.braterio.smash.settings.SettingsSteps.row
import com.braterio.smash.settings.SettingsSteps.session
import com.braterio.smash.settings.SettingsSteps.text
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** S14 blocked users and their unblocking, S15 log out. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AccountEndsTest {

    /** The button on the row that shows text. */
    private fun buttonBeside(text: String): Button {
        // Walks up from the view showing text one parent at a time, and stops at the first
        // ancestor that holds any Button; single() fails if that row holds more than one. The loop
        // has no other exit, so if no button is found the cast fails once parent is no longer a
        // View.
        var view: View = Harness.find(text)
        while (true) {
            view = view.parent as View
            val buttons = all(view).filterIsInstance<Button>()
            if (buttons.isNotEmpty()) return buttons.single()
        }
    }

    /**
     * Depth-first list of the view and all its descendants, each parent before its children; a
     * leaf gives a one-element list.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** Aki's push tokens as the backend keeps them. */
    @Suppress("UNCHECKED_CAST")
    private fun tokens(): List<String> = (SmashBackend.kept()["pushTokens"] as Map<Long, List<String>>)[1L].orEmpty()

    @Test
    fun s14BlockedUsersAreListedAndUnblockRemovesTheRowAtTheBackend() {
        // A second session of the same user, opened over HTTP, so the test can change and read
        // backend state apart from the app's own session.
        val aki = session("google-aki")
        // Blocks user 2 before Settings opens, so the list loads with that row next to the other
        // blocked row.
        call("POST", "v1/account/block-users", aki, mapOf("blockedUserId" to "2"))
        try {
            openSettings()
            row(text(R.string.L_BLOCK_USER))
            Harness.waitFor { Harness.has("Ben") && Harness.has("Dai") }

            Harness.tap(buttonBeside("Ben"))
            // Only the tapped row may go; the other row still showing proves the list dropped one
            // entry and did not reload empty.
            Harness.waitFor { !Harness.has("Ben") }
            assertTrue(Harness.has("Dai"))
            Harness.waitFor { Harness.has(text(R.string.L_USER_REMOVE_BLOCK_SUCCESS)) }
            // The backend's own list must hold the other nickname and not the unblocked one; the
            // body is the assertion message, so a failure shows it.
            val held = call("GET", "v1/account/block-users?size=50", aki).second
            assertTrue(held, held.contains("\"nickname\":\"Dai\"") && !held.contains("\"nickname\":\"Ben\""))
        } finally {
            // Unblocks again even if the tap already did, so a failing test leaves no block
            // behind.
            call("DELETE", "v1/account/block-users", aki, mapOf("blockedUserId" to "2"))
        }
    }

    @Test
    fun s15LogOutAsksThenEndsTheSessionClearsThePreferencesAndARelaunchLandsOnLogin() {
        openSettings()
        // The app's cookie before logout: the same cookie must give 200 after cancel and 403 after
        // OK.
        val cookie = UserPref.cookie
        // A non-default quality, so AUTO at the end proves that logout reset the settings and not
        // only the session.
        SettingsPref.imageQuality = ImageQuality.LOW

        row(text(R.string.L_LOGOUT))
        Harness.waitFor { Harness.has(text(R.string.L_LOGOUT_MESSAGE)) }
        Harness.click(text(R.string.L_CANCEL))
        Harness.waitFor { !Harness.has(text(R.string.L_LOGOUT_MESSAGE)) }
        // Lets any screen change a cancel might start run before the checks below.
        Harness.idle(300)
        assertTrue(Harness.current is MainActivity)
        assertEquals(200, call("GET", "v1/account/notification", cookie).first)
        assertEquals(cookie, UserPref.cookie)

        // This device's push token, as the app registers it with the session (B2).
        call("POST", "v1/notification/token", cookie, mapOf("token" to "aki-device-token"))
        // The backend keeps tokens per user id; this user is 1.
        assertTrue(tokens().contains("aki-device-token"))
        // The user asks again a moment later (the app's taps are throttled to one a second).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        row(text(R.string.L_LOGOUT))
        Harness.waitFor { Harness.has(text(R.string.L_LOGOUT_MESSAGE)) }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        Harness.click(text(R.string.L_OK))
        Harness.waitFor(10000) { Harness.current is LoginActivity }
        // After OK the backend refuses the old session, and its push token is gone.
        assertEquals(403, call("GET", "v1/account/notification", cookie).first)
        assertFalse(tokens().contains("aki-device-token"))
        assertEquals("", UserPref.cookie)
        // Logout must empty the default shared preferences, and the image quality must read back
        // as AUTO.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(Harness.app).all.isEmpty())
        assertEquals(ImageQuality.AUTO, SettingsPref.imageQuality)

        // A relaunch with no session arguments must land on the login screen.
        Harness.launch()
        Harness.waitFor(20000) { Harness.current is LoginActivity && Harness.has("Continue with Google") }
    }
}
