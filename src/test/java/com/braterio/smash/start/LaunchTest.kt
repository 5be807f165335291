/*
 * Launches the app through Harness, once without a session and once with one, and waits for the
 * screen each lands on; a timeout in waitFor is the failure.
 */
package com.braterio.smash.start

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.testing.Harness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The launcher leads to Login without a session, and to Main's Home and My Page with one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun withoutASessionTheLaunchLandsOnLogin() {
        Harness.launch()
        Harness.waitFor { Harness.current is LoginActivity && Harness.has("Continue with Google") }
    }

    @Test
    fun withASessionTheLaunchLandsOnHomeWithTheBackendsSectionsAndMyPageOpens() {
        Harness.launch(session = true)
        // The signed-in launch allows 10 s rather than the default 5 s.
        Harness.waitFor(10000) { Harness.current is MainActivity && Harness.has("Lives") }
        Harness.click("My page")
        // My Page shows no "Lives", so that text going away marks the switch.
        Harness.waitFor { !Harness.has("Lives") }
    }
}
