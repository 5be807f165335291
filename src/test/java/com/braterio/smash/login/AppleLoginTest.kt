/*
 * Drives the Apple sign-in path: openAppleLogin walks from Login to the web login activity and
 * checks that the loaded page is the backend's Apple login URL, and each test then submits the
 * page's sub field. A known subject must land on Home, with the backend reporting that account's
 * nickname. A blank subject must bring the user back to Login with the load error.
 */
package com.braterio.smash.login

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.feature.login.WebLoginActivity
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.WebViewHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** G2: Login → other ways → Apple → the web login page → its callback → Home. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AppleLoginTest {

    private fun openAppleLogin() {
        LoginSteps.openLogin()
        Harness.click("Other ways to sign up or log in")
        Harness.waitFor { Harness.has("Continue with Apple") }
        Harness.click("Continue with Apple")
        Harness.waitFor { Harness.current is WebLoginActivity }
        val page = WebViewHost.load()
        assertEquals(Harness.baseUrl + "v1/apple/login", page.url)
    }

    @Test
    fun anAppleIdLogsInThroughTheWebPageAndLandsOnHome() {
        // Each pass starts from openLogin, which clears the kept cookie, so the profile check
        // reads the session created for that pass's subject.
        for ((subject, nickname) in listOf("apple-aki" to "Aki", "apple-chika" to "Chika")) {
            openAppleLogin()
            WebViewHost.submit("sub" to subject)
            Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has("Lives") }
            assertEquals(nickname, LoginSteps.backendGet("v1/account/profile").getJSONObject("user").getString("nickName"))
        }
    }

    @Test
    fun anErrorAnswerOfTheWebLoginShowsTheErrorOnLogin() {
        openAppleLogin()
        // A single space as the subject is the input expected to make the web login answer with an
        // error.
        WebViewHost.submit("sub" to " ")
        Harness.waitFor { Harness.current is LoginActivity && Harness.has("Could not load. Please try again.") }
    }
}
