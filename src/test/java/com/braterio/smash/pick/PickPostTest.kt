package com.braterio.smash.pick

import androidx.fragment.app.FragmentActivity
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.feature.pick_post.JaltaTraFragment
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.pick.PickScreens.get
import com.braterio.smash.pick.PickScreens.seen
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Keyboard
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The pick post screen, as the pick viewer's detail sheet opens it for my picks (P3, J1). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PickPostTest {

    private fun text(id: Int) = Harness.app.getString(id)

    @After
    fun seedAgain() = PickScreens.freshBackend()

    private fun comment(pickId: Long): String? =
        JSONObject(get("v1/picks/$pickId").second).getJSONObject("pick").let { if (it.isNull("comment")) null else it.getString("comment") }

    /** Opens my pick at My Page's index, then its post screen from the detail sheet; waits for the keyboard. */
    private fun editComment(index: Int): JaltaTraFragment {
        PickScreens.openFromMyPage(index)
        PickScreens.swipeUp()
        Harness.click(text(R.string.L_PICK_DETAIL_PICK_COMMENT_EDIT))
        Harness.waitFor(30000) { Harness.current is JaltaTraActivity }
        val form = (Harness.current as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<JaltaTraFragment>().single()
        Harness.waitFor(30000) { Keyboard.shown && form.binding.commentField.isShown }
        return form
    }

    /**
     * Types text into the comment field (opening it first with a tap on the comment card when the
     * keyboard is down), then closes the keyboard with a tap on the preview.
     */
    private fun type(form: JaltaTraFragment, text: String) {
        if (!Keyboard.shown) {
            PickScreens.tapOn(form.binding.pickTextContainer)
            Harness.waitFor(30000) { Keyboard.shown && form.binding.commentField.isShown }
        }
        form.binding.commentField.setText(text)
        PickScreens.tapOn(form.binding.previewContainer)
        Harness.waitFor(30000) { !Keyboard.shown && form.binding.postButton.isShown }
    }

    /**
     * P3 and J1: the post screen opens with the pick's preview and comment; the new comment is
     * saved and the viewer shows it.
     */
    @Test
    fun editingMyPicksCommentSavesItAndTheViewerShowsIt() {
        PickScreens.start()
        var form = editComment(1)
        assertTrue(form.binding.thumbnailImage.drawable != null)
        assertEquals("", form.binding.commentField.text.toString())
        type(form, "Gulls at dawn")
        Harness.click(text(R.string.L_PICK_POST))
        Harness.waitFor(30000) { Harness.current is PickViewerActivity && seen().contains("Gulls at dawn") }
        assertEquals("Gulls at dawn", comment(703))

        Harness.current.finish()
        Harness.waitFor(30000) { Harness.current is MainActivity }
        form = editComment(1)
        assertEquals("Gulls at dawn", form.binding.commentField.text.toString())
        type(form, "Gulls, again")
        Harness.click(text(R.string.L_PICK_POST))
        Harness.waitFor(30000) { Harness.current is PickViewerActivity && seen().contains("Gulls, again") }
        assertEquals("Gulls, again", comment(703))
    }
}
