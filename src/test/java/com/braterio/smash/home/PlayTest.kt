/*
 * Tests that tapping an episode from Home or from a channel either opens the episode viewer or is
 * stopped by a gate: a promotion message, a 5G-only alert or a bundle-only notice. Opening is
 * checked through the series and episode ids in the viewer's intent, and the throttle between
 * repeated taps is passed with Screen.pause.
 */
package com.braterio.smash.home

import android.content.Intent
import com.braterio.smash.R
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Playing an episode from Home or a channel, through its gates: free, promotion, restricted. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PlayTest {

    private fun text(id: Int) = Harness.app.getString(id)

    /**
     * Reads the ids from the viewer's intent. A missing extra defaults to 0, so it fails the check
     * instead of passing.
     */
    private fun assertViewerOn(seriesId: Long, episodeId: Long) {
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        assertEquals(episodeId, Harness.current.intent.getLongExtra("EXTRA_EPISODE_ID", 0))
        assertEquals(seriesId, Harness.current.intent.getLongExtra("EXTRA_SERIES_ID", 0))
    }

    @Test
    fun aFreeEpisodeOnHomeOpensTheEpisodeViewerOnIt() {
        Screen.launchHome()
        Harness.click("Session 2: Gulls")
        // Session 2: Gulls is episode 202 of series 21.
        assertViewerOn(21, 202)
    }

    @Test
    fun aPaidEpisodeShowsThePromotionUntilItIsNoLongerWanted() {
        Screen.launchHome()
        Harness.click("Missed the Bus")
        // A paid episode shows the promotion message instead of opening the viewer.
        Harness.waitFor { Harness.has("See the KDDI bundle") }
        // The action link opens its page in the browser.
        Harness.click("See the KDDI bundle")
        // The link goes out of the app as a view intent, the newest entry in Harness.outside.
        val page = Harness.outside.last()
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page sits on the same host as the stub backend.
        assertEquals(Harness.baseUrl + "hc/ja/articles/900000568086", page.dataString)
        // Closed, it comes back on the next tap; "don't show again" keeps it away.
        Harness.click(text(R.string.L_CLOSE))
        Harness.waitFor { !Harness.has("See the KDDI bundle") }
        // Waits past the tap throttle before tapping the same cell again.
        Screen.pause()
        Harness.click("Missed the Bus")
        Harness.waitFor { Harness.has("See the KDDI bundle") }
        // The "never show" choice stops the message from showing again, unlike closing it.
        Harness.click(text(R.string.L_APP_MESSAGING_NEVER_SHOW))
        Harness.waitFor { !Harness.has("See the KDDI bundle") }
        Screen.pause()
        Harness.click("Missed the Bus")
        // With the message turned off, the same tap opens episode 103 of series 11.
        assertViewerOn(11, 103)
    }

    @Test
    fun onAChannelARestrictedEpisodeShowsItsNoticeInsteadOfPlaying() {
        Screen.launchHome()
        Screen.tapCell("My list", 0)
        Harness.waitFor(10000) { Harness.has("Sunrise Studio") && Harness.has("Live Night #1 (archive)") }
        // au 5G only, and this device is not on au.
        Harness.click("Live Night #1 (archive)")
        // The device is not on the required 5G network, so an alert shows and playback doesn't
        // start.
        Harness.waitFor { Harness.has(text(R.string.L_LIMITED_ACCESS5G_ALERT_TITLE)) }
        Harness.click(text(R.string.L_OK))
        Harness.waitFor { !Harness.has(text(R.string.L_LIMITED_ACCESS5G_ALERT_TITLE)) }
        // For the KDDI bundle, which this user doesn't have.
        Harness.click("Live Night #2 (archive)")
        // This user lacks the bundle, so a notice is shown instead of the viewer.
        Harness.waitFor { Harness.has(text(R.string.L_NOT_VIEW_LIMITED_EPISODE_KDDI_BUNDLE_TITLE)) }
        // Gives a late viewer launch half a second to appear, so that the check below is
        // meaningful.
        Harness.idle(500)
        assertTrue(Harness.current !is EpisodeViewerActivity)
    }

    @Test
    fun onAChannelAFreeEpisodeOpensTheEpisodeViewerOnIt() {
        Screen.launchHome()
        // The second My list cell is Harbor Lights, whose free episode opens without any gate.
        Screen.tapCell("My list", 1)
        Harness.waitFor(10000) { Harness.has("Harbor Lights") && Harness.has("Session 1: Tide") }
        Harness.click("Session 1: Tide")
        assertViewerOn(21, 201)
    }
}
