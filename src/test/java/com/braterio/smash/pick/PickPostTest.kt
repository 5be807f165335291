package com.braterio.smash.pick

import android.app.Activity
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        PickScreens.closeKeyboard(form)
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

    /** Puts text in the comment field as the keyboard types it. */
    private fun enter(form: JaltaTraFragment, text: String) {
        form.binding.commentField.setText(text)
        Harness.idle(0)
    }

    /**
     * J1's rules: a comment with an NG word is refused by the backend (419), and the screen says
     * so and stays; the post button is enabled only for a comment that isn't blank and has at
     * most 100 code points (an emoji counts once); a good comment is sent trimmed and the screen
     * returns the pick's id and the comment.
     */
    @Test
    fun theCommentIsCheckedAnNgWordIsRefusedAndAPostReturnsThePicksId() {
        PickScreens.start()
        val form = editComment(1)
        val post = form.binding.postButton
        assertFalse(post.isEnabled)
        type(form, "Too many NGWORD gulls")
        Harness.waitFor { post.isEnabled }
        Harness.click(text(R.string.L_PICK_POST))
        Harness.waitFor(30000) { seen().contains(text(R.string.L_ERROR_NG_WORD_COMMENT)) }
        assertTrue(Harness.current is JaltaTraActivity)
        assertNull(comment(703))

        enter(form, "   ")
        Harness.waitFor { !post.isEnabled }
        enter(form, "a".repeat(101))
        Harness.waitFor { !post.isEnabled }
        enter(form, "\uD83D\uDE00".repeat(100))
        Harness.waitFor { post.isEnabled }
        enter(form, "\uD83D\uDE00".repeat(101))
        Harness.waitFor { !post.isEnabled }

        val screen = Harness.current
        enter(form, "  Gulls at dawn  ")
        Harness.waitFor { post.isEnabled }
        Harness.click(text(R.string.L_PICK_POST))
        Harness.waitFor(30000) { Harness.current is PickViewerActivity }
        assertEquals("Gulls at dawn", comment(703))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(703L, shadowOf(screen).resultIntent.getLongExtra("EXTRA_CREATED_PICK_ID", 0))
        assertEquals("Gulls at dawn", shadowOf(screen).resultIntent.getStringExtra(JaltaTraActivity.EXTRA_UPDATED_PICK_COMMENT))
    }

    /** J1: back with a changed comment asks to discard it: cancel stays, OK leaves without sending. */
    @Test
    fun backWithAChangeAsksToDiscardCancelStaysAndDiscardLeavesUnsent() {
        PickScreens.start()
        val form = editComment(1)
        enter(form, "Half a thought")
        Harness.waitFor { form.binding.postButton.isEnabled }
        PickScreens.back()
        Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)) }
        Harness.click(text(R.string.L_CANCEL))
        Harness.waitFor { !Harness.has(text(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)) }
        assertTrue(Harness.current is JaltaTraActivity)
        assertEquals("Half a thought", form.binding.commentField.text.toString())

        PickScreens.back()
        Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)) }
        Harness.click(text(R.string.L_OK))
        Harness.waitFor(30000) { Harness.current is PickViewerActivity }
        assertNull(comment(703))
        assertFalse(seen().contains("Half a thought"))
    }

    /**
     * J1 for a clip: the post screen plays the clip's preview while the comment is written, laid
     * out anew to the clip's picture once playback tells its size (16:9, zoomed to fill the 9:16
     * preview), and holds it when the keyboard goes down.
     */
    @Test
    fun aClipsPostScreenPlaysItsPreviewLaidOutToThePictureWhileWriting() {
        PickScreens.start()
        val form = editComment(0)
        val view = form.binding.playerView
        val player = view.player!!
        val picture = view.findViewById<AspectRatioFrameLayout>(com.google.android.exoplayer2.ui.R.id.exo_content_frame)!!
        Harness.waitFor(30000) { player.isPlaying && player.currentPosition > 0 && player.videoSize.width == 320 }
        Harness.waitFor { picture.height == view.height && Math.abs(picture.width - picture.height * 16 / 9) <= 1 }
        assertTrue(picture.width > view.width)

        PickScreens.closeKeyboard(form)
        assertFalse(player.isPlaying)
    }
}
