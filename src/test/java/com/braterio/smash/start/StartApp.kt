package com.braterio.smash.start

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.testing.Harness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stand-in backend, launches
 * SplashActivity on Robolectric, follows it to the screen it lands on, prints that screen's
 * visible texts and writes app/target/start.png. With -Dsession=true it signs in first, lands on
 * Home, then switches to My Page (app/target/start-mypage.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val session = System.getProperty("session").toBoolean()
        Harness.launch(session)
        if (session) {
            Harness.waitFor(10000) { Harness.current is MainActivity && Harness.has("Lives") }
        } else {
            Harness.waitFor { Harness.current is LoginActivity && Harness.has("Continue with Google") }
        }
        show("start")
        if (session) {
            Harness.click("My page")
            // The profile replaces the "Guest" placeholder once it has loaded.
            Harness.waitFor(10000) { !Harness.has("Lives") && !Harness.has("Guest") }
            show("start-mypage")
        }
    }

    private fun show(name: String) {
        // The screen is drawn once its window has been laid out.
        Harness.waitFor { Harness.current.window.decorView.width > 0 }
        println("${Harness.current.javaClass.simpleName} shows: ${Harness.texts()}")
        Harness.screenshot(File("target/$name.png"))
        println("Screenshot: target/$name.png")
    }
}
