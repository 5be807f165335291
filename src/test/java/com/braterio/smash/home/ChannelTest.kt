/*
 * Tests of the channel screen, reached from Home's My list row, from search, or from a callback of
 * the episode viewer. Each test starts Home with a signed-in session through Screen and Harness,
 * acts as a user would, and asserts on the shown text, the navigation destination, the clipboard
 * or the intents sent out of the app. Some tests also change the stub backend directly with the
 * session's cookie; those tests undo the change in a finally block so that other tests start from
 * the seeded state even when an assertion fails.
 */
package com.braterio.smash.home

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The channel screen: its contents and refresh, its error answers, my list and sharing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ChannelTest {

    /**
     * Asserting on resource strings keeps these checks tied to the app's own labels rather than
     * copies of them.
     */
    private fun text(id: Int) = Harness.app.getString(id)

    private fun openSunriseStudio() {
        Screen.launchHome()
        // The first cell of the My list row opens Sunrise Studio in the seeded data; the wait also
        // needs one of the channel's sections to be shown.
        Screen.tapCell("My list", 0)
        Harness.waitFor(10000) { Harness.has("Sunrise Studio") && Harness.has("Recommended episodes") }
    }

    @Test
    fun aChannelShowsItsEpisodesAndNextLivesAndReloadsOnPull() {
        openSunriseStudio()
        for (shown in listOf("Every Friday 20:00", "Morning shows, sketches and the Friday live night.",
                "Morning Sketches", "The Alarm Clock", "Friday Night Archive", "Live Night #1 (archive)")) {
            assertTrue(shown, Harness.has(shown))
        }
        // Sunrise Studio is in my list at the start, so the remove label is what shows.
        assertTrue(Harness.has(text(R.string.L_REMOVE_MY_LIST)))
        try {
            // Taken off my list on another device: a pull shows it.
            assertEquals(200, Screen.backend("DELETE", "v1/channels/1/mylist"))
            // A 600-pixel drag downwards over the refresh layout starts a reload, which then shows
            // the add label.
            Screen.drag(Screen.views().first { it is SwipeRefreshLayout }, 600f)
            Harness.waitFor(10000) { Harness.has(text(R.string.L_ADD_MY_LIST)) }
            assertTrue(Harness.has("Sunrise Studio"))
        } finally {
            // Puts the channel back in my list even after a failure, because other tests open it
            // from the first My list cell.
            Screen.backend("POST", "v1/channels/1/mylist")
        }
        // The next lives come last, below the screen: the user scrolls down to them.
        val sections = Screen.views().filterIsInstance<RecyclerView>().first { it.layoutManager!!.canScrollVertically() }
        // Harness.has only sees views that are shown, so the last section must be scrolled into
        // view before its live can be found.
        sections.scrollToPosition(sections.adapter!!.itemCount - 1)
        Harness.waitFor { Harness.has("Sunrise Live Night") }
    }

    @Test
    fun aChannelInARestrictedRegionShowsTheProhibitedRegionDialogAndGoesBack() {
        Screen.launchHome()
        Harness.click("Search")
        // The search screen is ready once its text box is shown.
        Harness.waitFor { Screen.byId("search_src_text").isNotEmpty() }
        Screen.search("midnight")
        // "midnight" matches exactly one channel, and that channel is in a region where playback
        // is not allowed.
        Harness.waitFor(10000) { Screen.resultCount() == 1 }
        Screen.tapResult(0)
        Harness.waitFor(10000) { Harness.has(text(R.string.L_PROHIBIT_TO_PLAY)) }
        assertTrue(Harness.has(Harness.app.resources.getString(R.string.L_PROHIBIT_REGION_MESSAGE)))
        Harness.click(text(R.string.L_OK))
        // Confirming the dialog leaves the channel and lands back on the search destination.
        Harness.waitFor { destination() == R.id.search }
    }

    @Test
    fun anUnpublishedChannelGoesBack() {
        Screen.launchHome()
        // Records every destination, so the test can prove that the channel screen opened even
        // though it closes again at once.
        val seen = ArrayList<Int>()
        navController().addOnDestinationChangedListener { _, destination, _ -> seen.add(destination.id) }
        // The episode viewer names the channel of what it showed, which has closed since.
        Harness.click("Session 2: Gulls")
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        (Harness.current as EpisodeViewerActivity).onChannelUnfollowed(4)
        // The channel destination must show up in the recorded list, and Home must be the
        // destination after it.
        Harness.waitFor(10000) { Harness.current is MainActivity && R.id.channel in seen && destination() == R.id.home }
        // After half a second Home must still be current, so the channel has not opened again.
        Harness.idle(500)
        assertEquals(R.id.home, destination())
    }

    @Test
    fun addingAndRemovingTheChannelFromMyListReachesTheBackendAndMyPage() {
        Screen.launchHome()
        Harness.click("Search")
        Harness.waitFor { Screen.byId("search_src_text").isNotEmpty() }
        Screen.search("kitchen")
        Harness.waitFor(10000) { Screen.resultCount() == 1 }
        Screen.tapResult(0)
        Harness.waitFor(10000) { Harness.has("Green Kitchen") && Harness.has(text(R.string.L_ADD_MY_LIST)) }
        try {
            Harness.click(text(R.string.L_ADD_MY_LIST))
            Harness.waitFor(10000) { Harness.has(text(R.string.L_REMOVE_MY_LIST)) }
            // Polls the channel's JSON until its flag changes, which proves that the tap reached
            // the backend and not just the screen.
            Harness.waitFor(10000) { Screen.get("v1/channels/5").contains("\"isInMyList\":true") }
            // My Page's my-list tab holds it too.
            Harness.click("My page")
            Harness.waitFor(10000) { Harness.has("Morning person") }
            Screen.openMyListTab()
            Harness.waitFor(10000) { Harness.has("Green Kitchen") && Harness.has("Sunrise Studio") }
            Harness.click("Home")
            Harness.waitFor(10000) { Harness.has("Green Kitchen") }
            Harness.click(text(R.string.L_REMOVE_MY_LIST))
            Harness.waitFor(10000) { Harness.has(text(R.string.L_ADD_MY_LIST)) }
            Harness.waitFor(10000) { Screen.get("v1/channels/5").contains("\"isInMyList\":false") }
            Harness.click("My page")
            // The tab is tapped a second after My page, as the app's tap throttle wants.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
            Screen.openMyListTab()
            Harness.waitFor(10000) { Harness.has("Sunrise Studio") && !Harness.has("Green Kitchen") }
        } finally {
            // Removes channel 5 from my list even after a failure, so other tests see the seeded
            // list.
            Screen.backend("DELETE", "v1/channels/5/mylist")
        }
    }

    @Test
    fun theShareSheetCopiesTheShareTextOrHandsItToXOrLine() {
        // X is not installed on this device.
        openSunriseStudio()
        // Only the LINE package is made installed; X stays missing, which is what the last step
        // checks.
        Harness.installLine()
        // The expected share text comes from the backend's own answer for channel 1 instead of
        // being written into the test.
        val shareText = Regex("\"shareText\":\"([^\"]*)\"").find(Screen.get("v1/channels/1"))!!.groupValues[1]

        // Each share tap waits past the one-second tap throttle first, or the tap could be
        // dropped.
        Screen.pause()
        Harness.click(text(R.string.L_SHARE))
        Harness.waitFor { Harness.has(text(R.string.L_SHARE_CHANNEL)) && Harness.has("Copy") }
        Harness.click("Copy")
        Harness.waitFor { Harness.has(text(R.string.L_FINISH_COPY)) }
        val clipboard = Harness.app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(shareText, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying closes the sheet.
        Harness.waitFor { !Harness.has(text(R.string.L_SHARE_CHANNEL)) }

        Screen.pause()
        Harness.click(text(R.string.L_SHARE))
        Harness.waitFor { Harness.has(text(R.string.L_SHARE_CHANNEL)) && Harness.has("Copy") }
        Harness.click("LINE")
        // Harness.outside collects the intents sent outside the app; the newest one is the handoff
        // to LINE.
        val toLine = Harness.outside.last()
        assertEquals(Intent.ACTION_SEND, toLine.action)
        assertEquals("jp.naver.line.android", toLine.`package`)
        assertEquals(shareText, toLine.getStringExtra(Intent.EXTRA_TEXT))
        Harness.waitFor { !Harness.has(text(R.string.L_SHARE_CHANNEL)) }

        Screen.pause()
        Harness.click(text(R.string.L_SHARE))
        Harness.waitFor { Harness.has(text(R.string.L_SHARE_CHANNEL)) && Harness.has("Copy") }
        // With X not installed, its button sends the user to the app's store page instead of
        // sharing.
        Harness.click("X")
        val toStore = Harness.outside.last()
        assertEquals(Intent.ACTION_VIEW, toStore.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.twitter.android", toStore.dataString)
    }

    /**
     * Only valid while MainActivity is current and its navigation controller has been set; the
     * non-null assertions fail the test otherwise.
     */
    private fun navController(): NavController = (Harness.current as MainActivity).navControllerLiveData!!.value!!

    /**
     * Null when the controller has no current destination yet.
     */
    private fun destination(): Int? = navController().currentDestination?.id
}
