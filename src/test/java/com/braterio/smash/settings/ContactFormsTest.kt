/*
 * Checks the inquiry and opinion forms reached from Settings' contact row: when send becomes
 * enabled, what a send leaves at the backend, and how back asks before dropping typed text. Fields
 * are found by their hint across every window root, and text goes straight into the EditText. The
 * main looper is then run, so the form's bindings update send's state before any assertion.
 * SmashBackend's kept lists are counted before and after each flow, so a send must add exactly one
 * entry and a discarded form none.
 */
package com.braterio.smash.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.braterio.smash.R
import com.braterio.smash.settings.SettingsSteps.back
import com.braterio.smash.settings.SettingsSteps.openSettings
import com.braterio.smash.settings.SettingsSteps.row
import com.braterio.smash.settings.SettingsSteps.text
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** S4 inquiry and S5 opinion: the form's checks, the send the backend keeps, and the discard on back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ContactFormsTest {

    /**
     * Types text into the field whose hint is hint, and lets the screen draw its next frame, in
     * which the form's bindings (send's enabled state) take the text up.
     */
    private fun type(hint: String, text: String) {
        // Looks through every window root, not only the activity's, for the one shown
        // TextInputLayout with this hint; single fails on zero or two matches.
        val layout = Harness.roots().flatMap { all(it) }.filterIsInstance<TextInputLayout>().single { it.isShown && it.hint == hint }
        (layout.editText as EditText).setText(text)
        // Runs 50 ms of main-looper time so that posted binding work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Harness.idle(0)
    }

    /**
     * A getter, so each read finds the send button of the screen shown at that moment.
     */
    private val send: View get() = Harness.find(text(R.string.L_SEND))

    private fun all(view: View): List<View> =
        if (view is android.view.ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /**
     * The backend keeps each kind as a list of field maps; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun kept(kind: String) = SmashBackend.kept()[kind] as List<Map<String, Any>>

    /** Settings' contact row, then the item of the sheet it opens. */
    private fun openContact(item: Int) {
        row(text(R.string.L_INQUIRY_AND_OPINION))
        // The sheet opens as a second window root, so the item is looked up by its text in the
        // last root.
        Harness.waitFor { Harness.roots().size > 1 }
        Harness.tap(all(Harness.roots().last()).first { it is android.widget.TextView && it.text == text(item) })
        Harness.waitFor { Harness.has(text(R.string.L_SEND)) }
    }

    /** Settings shows again, its contact row among its rows. */
    private fun onSettings() = Harness.has(text(R.string.L_FAQ)) && !Harness.has(text(R.string.L_SEND))

    @Test
    fun s4InquirySendsOnlyAValidEmailWithAMessageAndTheBackendKeepsIt() {
        openSettings()
        // The count before the send, so the later check needs exactly one new entry.
        val before = kept("inquiries").size
        openContact(R.string.L_INQUIRY)
        assertFalse(send.isEnabled)

        // An address of "aki@mail", even with a message, keeps send disabled.
        type(text(R.string.L_INQUIRY_EMAIL), "aki@mail")
        type(text(R.string.L_INQUIRY_MESSAGE), "The live stops after a minute.")
        assertFalse(send.isEnabled)
        type(text(R.string.L_INQUIRY_EMAIL), "aki@mail.example")
        // A valid address with a message of only spaces also keeps send disabled.
        type(text(R.string.L_INQUIRY_MESSAGE), "   ")
        assertFalse(send.isEnabled)
        type(text(R.string.L_INQUIRY_MESSAGE), "The live stops after a minute.")
        assertTrue(send.isEnabled)

        Harness.tap(send)
        Harness.waitFor { Harness.has(text(R.string.L_SEND_COMPLETELY)) }
        assertTrue(onSettings())
        assertEquals(before + 1, kept("inquiries").size)
        // Numbers are turned into Double before comparing, so the check holds whatever numeric
        // type the backend kept for userId; 1 is the default session's user.
        assertEquals(mapOf("userId" to 1.0, "email" to "aki@mail.example", "message" to "The live stops after a minute."),
            kept("inquiries").last().mapValues { (_, v) -> if (v is Number) v.toDouble() else v })
    }

    @Test
    fun s5OpinionSendsANonBlankMessageAndTheBackendKeepsIt() {
        // The second user's session, whose opinion is kept with userId 2.
        openSettings("google-ben")
        val before = kept("opinions").size
        openContact(R.string.L_OPINION)
        assertFalse(send.isEnabled)
        type(text(R.string.L_OPINION_MESSAGE), "  ")
        assertFalse(send.isEnabled)
        type(text(R.string.L_OPINION_MESSAGE), "More harbour channels, please.")
        assertTrue(send.isEnabled)

        Harness.tap(send)
        Harness.waitFor { Harness.has(text(R.string.L_SEND_COMPLETELY)) }
        assertTrue(onSettings())
        assertEquals(before + 1, kept("opinions").size)
        assertEquals(mapOf("userId" to 2.0, "message" to "More harbour channels, please."),
            kept("opinions").last().mapValues { (_, v) -> if (v is Number) v.toDouble() else v })
    }

    @Test
    fun backWithTextAsksToDiscardOnBothFormsAndBackWithoutTextLeaves() {
        openSettings()
        val inquiries = kept("inquiries").size
        val opinions = kept("opinions").size
        // Each form's menu item paired with the hint of its message field.
        for ((item, hint) in listOf(R.string.L_INQUIRY to R.string.L_INQUIRY_MESSAGE, R.string.L_OPINION to R.string.L_OPINION_MESSAGE)) {
            openContact(item)
            // An untouched form leaves on back with no question.
            back()
            Harness.waitFor { onSettings() }

            openContact(item)
            type(text(hint), "Half a thought")
            back()
            Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)) }
            // Cancel keeps the form and its typed text.
            Harness.click(text(R.string.L_CANCEL))
            Harness.waitFor { !Harness.has(text(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)) }
            assertTrue(Harness.has("Half a thought"))

            back()
            Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)) }
            // OK drops the text and returns to Settings.
            Harness.click(text(R.string.L_OK))
            Harness.waitFor { onSettings() }
        }
        // No discarded form may have reached the backend.
        assertEquals(inquiries, kept("inquiries").size)
        assertEquals(opinions, kept("opinions").size)
    }
}
