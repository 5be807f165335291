/*
 * Covers the Register Profile screen reached with a new Google account. One test saves a nickname
 * and lands on Home. The other checks that blank input disables Done and that over-long input is
 * cut to 20 characters with a warning. Both run inside restoringUser(5), which puts user 5's
 * nickname and onboarding flag back afterwards.
 */
package com.braterio.smash.login

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** G6: a new account lands on Register Profile; a nickname + complete registers it and opens Main. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class RegisterProfileTest {

    private val tooLong = "Enter a nickname of up to 20 characters."

    private fun nickname() = LoginSteps.backendGet("v1/account/profile").getJSONObject("user").getString("nickName")

    @Test
    fun aNewAccountRegistersItsNicknameAndLandsOnHome() = LoginSteps.restoringUser(5) {
        val field = LoginSteps.openRegisterProfile()
        field.setText("Eri")
        Harness.idle(100)
        Harness.click("Done")
        Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has("Lives") }
        assertEquals("Eri", nickname())
    }

    @Test
    fun aBlankOrTooLongNicknameIsNotSent() = LoginSteps.restoringUser(5) {
        val field = LoginSteps.openRegisterProfile()
        field.setText("   ")
        Harness.idle(100)
        assertFalse(Harness.find("Done").isEnabled)
        field.setText("Eri".repeat(8))
        Harness.waitFor { Harness.has(tooLong) }
        // "Eri" repeated 8 times is 24 characters, and the field keeps only the first 20.
        assertEquals("Eri".repeat(8).take(20), field.text.toString())
        Harness.waitFor { Harness.find("Done").isEnabled }
        // The empty nickname shows that nothing was registered while the input was blank or cut.
        assertEquals("", nickname())
    }
}
