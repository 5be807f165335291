package com.braterio.smash.pick

import android.content.ClipboardManager
import android.os.SystemClock
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.pick.PickScreens.currentPick
import com.braterio.smash.pick.PickScreens.drag
import com.braterio.smash.pick.PickScreens.get
import com.braterio.smash.pick.PickScreens.seen
import com.braterio.smash.pick.PickScreens.swipeUp
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The pick viewer as users reach it from the launcher: My Page's picks and pick links (P1, P2,
 * P4-P7).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PickViewerTest {

    private fun text(id: Int) = Harness.app.getString(id)

    @After
    fun seedAgain() = PickScreens.freshBackend()

    /**
     * P1: a clip plays to its end, then the next pick; an image shows for 5 s, then the next (here
     * none: the viewer closes); swipes move between them; swipe-down closes.
     */
    @Test
    fun picksPlayInTurnSwipesMoveBetweenThemAndSwipeDownCloses() {
        PickScreens.start()
        PickScreens.openFromMyPage(0)
        assertEquals(704L, currentPick()!!.id)
        assertTrue(seen().containsAll(listOf("Front row feeling", "Aki")))

        drag(-600f, 0f)
        Harness.waitFor(30000) { currentPick()?.id == 703L && seen().contains("Session 2: Gulls") }
        drag(600f, 0f)
        Harness.waitFor(30000) { currentPick()?.id == 704L && seen().contains("Front row feeling") }
        val clipAt = SystemClock.uptimeMillis()
        Harness.waitFor(120000) { currentPick()?.id == 703L }
        // The clip runs 6 s (from 60 s to 66 s of its live).
        assertTrue("the clip played ${SystemClock.uptimeMillis() - clipAt} ms", SystemClock.uptimeMillis() - clipAt >= 6000)
        val imageAt = SystemClock.uptimeMillis()
        Harness.waitFor(120000) { Harness.current is MainActivity }
        // 5 s from the pick's start, which this check sees up to a step late.
        assertTrue("the image stayed ${SystemClock.uptimeMillis() - imageAt} ms", SystemClock.uptimeMillis() - imageAt >= 4950)

        PickScreens.openFromMyPage(1)
        drag(0f, 900f, 100)
        Harness.waitFor(30000) { Harness.current is MainActivity }
        assertTrue(Harness.has("Morning person"))
    }

    /** P1: an image reached by a swipe back stays its 5 s before the next pick. */
    @Test
    fun anImageReachedBySwipingBackStaysItsFiveSeconds() {
        PickScreens.start("google-ben")
        PickScreens.openFromMyPage(0)
        assertEquals(706L, currentPick()!!.id)
        drag(-600f, 0f)
        Harness.waitFor(30000) { currentPick()?.id == 701L }
        drag(600f, 0f)
        Harness.waitFor(30000) { currentPick()?.id == 706L }
        val imageAt = SystemClock.uptimeMillis()
        Harness.waitFor(120000) { currentPick()?.id == 701L }
        assertTrue("the image stayed ${SystemClock.uptimeMillis() - imageAt} ms", SystemClock.uptimeMillis() - imageAt >= 4950)
    }

    /** P2: the detail sheet's source (episode, live), channel and user close the viewer and land there. */
    @Test
    fun theDetailSheetLeadsToTheSourceTheChannelAndTheUser() {
        PickScreens.start()
        PickScreens.openFromMyPage(1)
        swipeUp()
        assertTrue(Harness.texts().containsAll(listOf("Session 2: Gulls", text(R.string.L_DISPLAY_CHANNEL))))
        Harness.click(text(R.string.L_PICK_DETAIL_PLAY_SOURCE))
        Harness.waitFor(30000) { Harness.current is EpisodeViewerActivity }
        val episode = Harness.current.intent
        assertEquals(202L, episode.getLongExtra("EXTRA_EPISODE_ID", 0))
        assertEquals(21L, episode.getLongExtra("EXTRA_SERIES_ID", 0))
        Harness.current.finish()
        Harness.waitFor(30000) { Harness.current is MainActivity }

        PickScreens.openFromMyPage(0)
        swipeUp()
        Harness.click(text(R.string.L_PICK_DETAIL_PLAY_SOURCE))
        Harness.waitFor(30000) { Harness.current is LiveViewerActivity }

        assertEquals(301L, Harness.current.intent.getLongExtra("EXTRA_SELECTED_LIVE_ID", 0))
        Harness.current.finish()
        Harness.waitFor(30000) { Harness.current is MainActivity }

        PickScreens.openFromMyPage(0)
        swipeUp()
        Harness.click(text(R.string.L_DISPLAY_CHANNEL))
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("Sunrise Studio") }
        assertTrue(Harness.has("Morning shows, sketches and the Friday live night."))

        PickScreens.openLink("https://app.example/picks/705")
        Harness.waitFor(30000) { seen().contains("Dai") }
        Harness.click("Dai")
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("Loud") }
    }

    /** P4: sharing goes through the share sheet with the share text the backend makes for the pick. */
    @Test
    fun sharingAPickOpensTheShareSheetWithTheBackendsShareText() {
        PickScreens.start()
        assertTrue(JSONObject(get("v1/picks/703").second).getJSONObject("pick").isNull("shareText"))
        PickScreens.openFromMyPage(1)
        swipeUp()
        Harness.click(text(R.string.L_SHARING))
        Harness.waitFor(30000) { Harness.texts().containsAll(listOf(text(R.string.L_SHARE_PICK), "X", "LINE", "Copy")) }
        // The sheet asks the backend for the pick's share text (PUT v1/picks/703/share).
        var shareText = ""
        Harness.waitFor(30000) {
            val pick = JSONObject(get("v1/picks/703").second).getJSONObject("pick")
            shareText = if (pick.isNull("shareText")) "" else pick.getString("shareText")
            shareText.isNotEmpty()
        }
        PickScreens.pause(1000)
        Harness.click("Copy")
        Harness.waitFor { Harness.has(text(R.string.L_FINISH_COPY)) }
        val clipboard = Harness.app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(shareText, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * P5: a reason from the report menu reports another user's pick; the backend keeps it and the
     * viewer says so. A pick deleted meanwhile can't be reported: the viewer says why.
     */
    @Test
    fun reportingAPickKeepsTheReportAndAPickGoneMeanwhileIsNotReported() {
        PickScreens.start()
        PickScreens.openLink("https://app.example/picks/705")
        swipeUp()
        Harness.click(text(R.string.L_REPORT_USER))
        Harness.waitFor { Harness.texts().containsAll(listOf("Spam", "Harassment", "Inappropriate content", "Other")) }
        Harness.click("Harassment")
        Harness.waitFor(30000) { Harness.has(text(R.string.L_REPORT_COMPLETELY)) }
        assertEquals("[{kind=pick, target=705, reasonId=2, by=1}]", SmashBackend.kept()["reports"].toString())

        Harness.current.finish()
        Harness.waitFor(30000) { Harness.current is MainActivity }
        PickScreens.openLink("https://app.example/picks/706")
        assertEquals(200, PickScreens.callAs("google-ben", "DELETE", "v1/account/picks/706"))
        swipeUp()
        Harness.click(text(R.string.L_REPORT_USER))
        Harness.waitFor { Harness.has("Spam") }
        Harness.click("Spam")
        Harness.waitFor(30000) { Harness.has(text(R.string.L_ERROR_LOAD_MESSAGE)) }
        assertTrue(Harness.current is PickViewerActivity)
        assertTrue(!Harness.has(text(R.string.L_REPORT_COMPLETELY)))
        assertEquals(1, (SmashBackend.kept()["reports"] as List<*>).size)
    }

    /**
     * P6: deleting my pick asks first (cancel keeps it); confirmed, the backend deletes it, the
     * viewer returns and Main says so, and My Page no longer lists it. A pick already deleted
     * elsewhere stays an error in the viewer.
     */
    @Test
    fun deletingMyPickAsksFirstThenMainSaysItIsDeletedAndMyPageDropsIt() {
        PickScreens.start()
        PickScreens.openFromMyPage(1)
        swipeUp()
        Harness.click(text(R.string.L_PICK_DETAIL_PICK_DELETE))
        Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DELETE_PICK_TITLE)) }
        Harness.click(text(R.string.L_CANCEL))
        Harness.idle(500)
        assertEquals(200, get("v1/picks/703").first)
        Harness.click(text(R.string.L_PICK_DETAIL_PICK_DELETE))
        Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DELETE_PICK_TITLE)) }
        Harness.click(text(R.string.L_DELETE))
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has(text(R.string.L_PICK_DETAIL_DELETE_COMPLETELY)) }
        assertEquals(410, get("v1/picks/703").first)
        Harness.waitFor(30000) { PickScreens.myPicks()?.adapter?.itemCount == 1 }

        PickScreens.openFromMyPage(0)
        assertEquals(200, PickScreens.callAs("google-aki", "DELETE", "v1/account/picks/704"))
        swipeUp()
        Harness.click(text(R.string.L_PICK_DETAIL_PICK_DELETE))
        Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DELETE_PICK_TITLE)) }
        Harness.click(text(R.string.L_DELETE))
        Harness.waitFor(30000) { Harness.has(text(R.string.L_ERROR_LOAD_MESSAGE)) }
        assertTrue(Harness.current is PickViewerActivity)
        assertTrue(!Harness.has(text(R.string.L_PICK_DETAIL_DELETE_COMPLETELY)))
    }

    /** P7: a pick of a channel restricted in this region shows the prohibited-region alert and closes. */
    @Test
    fun aPickOfARestrictedChannelShowsTheProhibitedRegionAlertAndCloses() {
        PickScreens.start()
        PickScreens.openLink("https://app.example/picks/707")
        Harness.waitFor(30000) { Harness.texts().containsAll(listOf(text(R.string.L_PROHIBIT_TO_PICK), text(R.string.L_PROHIBIT_REGION_MESSAGE))) }
        Harness.click(text(R.string.L_OK))
        Harness.waitFor(30000) { Harness.current is MainActivity }
    }
}
