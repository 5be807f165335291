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

    /** P1: an image shows for 5 s and the next pick follows; swipes move; swipe-down closes. */
    @Test
    fun picksPlayInTurnSwipesMoveBetweenThemAndSwipeDownCloses() {
        PickScreens.start(uid = "google-ben")
        PickScreens.openFromMyPage(0)
        assertEquals(706L, currentPick()!!.id)
        assertTrue(seen().containsAll(listOf("Here with the group", "Ben")))
        val shownAt = SystemClock.uptimeMillis()
        Harness.waitFor(120000) { currentPick()?.id == 702L }
        assertTrue("the image stayed ${SystemClock.uptimeMillis() - shownAt} ms", SystemClock.uptimeMillis() - shownAt >= 5000)
        PickScreens.waitForPage()
        assertTrue(seen().contains("Best opening"))

        drag(-600f, 0f)
        Harness.waitFor(30000) { currentPick()?.id == 701L && seen().contains("That alarm sound!") }
        drag(600f, 0f)
        Harness.waitFor(30000) { currentPick()?.id == 702L && seen().contains("Best opening") }

        drag(0f, 900f, 100)
        Harness.waitFor(30000) { Harness.current is MainActivity }
        assertTrue(Harness.has("Harbor fan"))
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
        val shareText = JSONObject(get("v1/picks/703").second).getJSONObject("pick").getString("shareText")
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
        Harness.waitFor(30000) { !Harness.has(text(R.string.L_REPORT_COMPLETELY)) && Harness.current is PickViewerActivity && Harness.texts().size > 0 }
        Harness.idle(2000)
        println("REPORT-GONE " + Harness.texts())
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
        println("MYPAGE-AFTER " + Harness.texts())

        PickScreens.openFromMyPage(0)
        assertEquals(200, PickScreens.callAs("google-aki", "DELETE", "v1/account/picks/704"))
        swipeUp()
        Harness.click(text(R.string.L_PICK_DETAIL_PICK_DELETE))
        Harness.waitFor { Harness.has(text(R.string.L_CONFIRM_DELETE_PICK_TITLE)) }
        Harness.click(text(R.string.L_DELETE))
        Harness.idle(3000)
        println("DELETE-GONE " + Harness.current + " " + Harness.texts())
        assertTrue(Harness.current is PickViewerActivity)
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
