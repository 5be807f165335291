/*
 * Checks the unsupported-region notice. withService("available", false) switches the backend's
 * availability off for the length of its block and restores it afterwards. The notice must show on
 * Login at start, after a Google or Apple login attempt, and on Home with a kept session. Its FAQ
 * must open the help article in the in-app web page. In most tests the switch is made only after
 * the steps that must still succeed, such as reaching Login.
 */
package com.braterio.smash.login

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.pref.UserPref
import com.braterio.smash.testing.GoogleAccountPicker
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.WebViewHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** G4: with the service unavailable (410), Login and Home show the unsupported-region notice. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class UnsupportedRegionTest {

    private val help = "hc/ja/articles/900007132023"

    @Test
    fun loginShowsTheNoticeAndItsFaqOpensTheHelpPage() = LoginSteps.withService("available", false) {
        Harness.launch()
        Harness.waitFor(20000) { Harness.current is LoginActivity && Harness.has("Not available in your region") }
        Harness.click("FAQ")
        assertEquals(Harness.baseUrl + help, WebViewHost.load().url)
        Harness.waitFor { !Harness.has("Not available in your region") && Harness.has("FAQ") }
    }

    @Test
    fun aGoogleLoginAnsweredGoneShowsTheNotice() {
        LoginSteps.openLogin()
        // Login is opened while the service is still available, so only the login call itself
        // meets the unavailable answer.
        LoginSteps.withService("available", false) {
            Harness.click("Continue with Google")
            GoogleAccountPicker.pick("google-aki")
            Harness.waitFor(20000) { Harness.has("Not available in your region") }
            assertTrue(Harness.current is LoginActivity)
            // No cookie is kept from the refused login.
            assertEquals("", UserPref.cookie)
        }
    }

    @Test
    fun anAppleLoginAnsweredGoneShowsTheNotice() {
        LoginSteps.openLogin()
        Harness.click("Other ways to sign up or log in")
        Harness.waitFor { Harness.has("Continue with Apple") }
        LoginSteps.withService("available", false) {
            Harness.click("Continue with Apple")
            // Loading the web page sends the Apple login request while the service is off.
            WebViewHost.load()
            Harness.waitFor(20000) { Harness.current is LoginActivity && Harness.has("Not available in your region") }
        }
    }

    @Test
    fun homeWithAKeptSessionShowsTheNoticeAndItsFaqOpensTheHelpPage() {
        // The app is launched with a session before the switch, so the waits below rely on Home's
        // requests after the switch to bring up the notice.
        Harness.launch(session = true)
        LoginSteps.withService("available", false) {
            Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has("Not available in your region") }
            Harness.click("FAQ")
            assertEquals(Harness.baseUrl + help, WebViewHost.load().url)
        }
    }
}
