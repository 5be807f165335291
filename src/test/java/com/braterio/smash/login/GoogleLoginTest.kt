/*
 * Exercises Google sign-in through the test account picker. A picked uid must reach Home, and the
 * backend profile fetched with the app's kept cookie must show that account's nickname. A failed
 * pick must keep the user on Login, where error code 13 shows no message but code 8 shows the
 * sign-in failure.
 */
package com.braterio.smash.login

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.testing.GoogleAccountPicker
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** G1: Login → Continue with Google → the account picker → Firebase → backend login → Home. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class GoogleLoginTest {

    @Test
    fun aKnownGoogleAccountLogsInAndLandsOnHomeWithItsSessionKept() {
        // backendGet sends UserPref.cookie, so the nickname check confirms that the session the
        // app stored belongs to the picked uid.
        for ((uid, nickname) in listOf("google-aki" to "Aki", "google-ben" to "Ben")) {
            LoginSteps.openLogin()
            Harness.click("Continue with Google")
            GoogleAccountPicker.pick(uid)
            Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has("Lives") }
            assertEquals(nickname, LoginSteps.backendGet("v1/account/profile").getJSONObject("user").getString("nickName"))
        }
    }

    @Test
    fun aCancelledPickStaysOnLoginAndAFailedOneShowsTheSignInFailure() {
        LoginSteps.openLogin()
        Harness.click("Continue with Google")
        GoogleAccountPicker.fail(errorCode = 13)
        // A fixed idle is used rather than waitFor, because the assertion is that no message
        // appears.
        Harness.idle(500)
        assertTrue(Harness.current is LoginActivity && !Harness.has("Could not log in. Please try again."))
        // The user tries again a moment later (the button drops a second tap within a second).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        Harness.click("Continue with Google")
        GoogleAccountPicker.fail(errorCode = 8)
        Harness.waitFor { Harness.has("Could not log in. Please try again.") }
        assertTrue(Harness.current is LoginActivity)
    }
}
