/*
 * Taps each of three links inside Login's agreement text and checks that the in-app web page loads
 * the expected backend path with status 200 and shows the link's title. It then presses Up and
 * waits for Login to come back without that title.
 */
package com.braterio.smash.login

import android.widget.TextView
import com.braterio.smash.R
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.WebViewHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** G3: the links in Login's description open the in-app web page; Up returns to Login. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LoginLinksTest {

    @Test
    fun termsPrivacyAndFaqOpenTheirPagesAndUpReturnsToLogin() {
        LoginSteps.openLogin()
        val pages = listOf(
            R.string.L_TERMS_OF_SERVICE to "terms",
            R.string.L_PRIVACY_POLICY to "privacy",
            R.string.L_SUBSCRIPTION_PLAN_FAQ_LINK to "hc/ja/articles/900007226003"
        )
        for ((label, path) in pages) {
            val title = Harness.app.getString(label)
            // The description is looked up again on each pass, after Login has returned, rather
            // than held from the first pass.
            val description = Harness.find(Harness.app.getString(R.string.L_TERMS_OF_SERVICE_AGREEMENT)) as TextView
            // tapLink sends a down and an up touch at the middle of the title's text, so the link
            // span inside the description handles it as a finger tap.
            LoginSteps.tapLink(description, title)
            val page = WebViewHost.load()
            assertEquals(Harness.baseUrl + path, page.url)
            assertEquals(200, page.code)
            Harness.waitFor { Harness.has(title) }
            Harness.click("Navigate up")
            Harness.waitFor { Harness.current is LoginActivity && Harness.has("Continue with Google") && !Harness.has(title) }
        }
    }
}
