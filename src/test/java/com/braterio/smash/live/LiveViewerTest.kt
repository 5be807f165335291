/*
 * Runs the live viewer under Robolectric against a freshly reset backend. It covers opening a live
 * from Home, swiping and closing, the live info sheet's My List toggle, the quality setting and
 * coming back from the background. The screen is read through Harness, playback through the app's
 * ExoPlayers and the backend through asUser. Each step waits on both the UI and the effect it
 * should have.
 */
package com.braterio.smash.live

import androidx.navigation.fragment.NavHostFragment
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.live_info.LiveInfoFragment
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.live.LiveSteps.asUser
import com.braterio.smash.live.LiveSteps.page
import com.braterio.smash.pref.TutorialPref
import com.braterio.smash.testing.Connectivity
import app.content.model.ImageQuality
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Player
import com.google.android.exoplayer2.Player as ExoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** L1 watch a live, swipe, close; L9 live info sheet and My List; L15 first pick tutorial. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveViewerTest {

    @Before fun fresh() = LiveSteps.freshBackend()
    @After fun reset() = LiveSteps.freshBackend()

    @Test
    fun aLiveOpensFromHomeSwipesToTheNextAndClosesOntoTheNowPlayingCard() {
        // Ben is a paid member: the premium Part 2 opens for him.
        LiveSteps.home("google-ben")
        LiveSteps.openFromHomePreview()
        // The first live viewer shows the pick tutorial, which counts as shown from then on.
        Harness.waitFor(30000) { Harness.has("Capture a pick") }
        // The flag is already set while the tutorial shows, which is why the later reopen must not
        // show it.
        assertTrue(TutorialPref.isShowPickTutorialPref)
        Harness.click("OK")
        Harness.waitFor(20000) { Harness.has("On air") && Harness.has("Part 1: Opening") && Harness.has("Sunrise Studio") }
        // The live's stream plays: its host took the load balancer's cookie the viewer asked for.
        Harness.waitFor(20000) { playing("/media/lives/301/index.m3u8") }

        // Swiping up moves on through the lives Home previewed.
        LiveSteps.swipeToNextLive()
        LiveSteps.later(2)
        // After one swipe, the page's current live must be 302, the next of Home's previews,
        // showing its part title.
        Harness.waitFor(20000) { page()?.currentLive?.id == 302L && Harness.has("Part 2: Finale") }
        LiveSteps.swipeToNextLive()
        LiveSteps.later(2)
        // A second swipe reaches 303, a live that has not yet started, so it shows a countdown.
        Harness.waitFor(20000) { page()?.currentLive?.id == 303L && Harness.has("Countdown") && Harness.has("Harbor Lights") }

        // A downward flick closes the viewer; Main's now-playing card holds the last live.
        LiveSteps.flickDown()
        LiveSteps.later(1)
        Harness.waitFor(20000) { Harness.current is MainActivity }
        // Waits for the card to be shown, not only present, since it is clicked next.
        Harness.waitFor(10000) { Harness.find("Now playing").isShown }
        Harness.click("Now playing")
        // The card reopens the viewer on 303, the last live watched, not on the first one.
        Harness.waitFor(30000) { Harness.current is LiveViewerActivity && page()?.currentLive?.id == 303L }
        Harness.idle(1000)
        // After a 1 s idle, the tutorial must stay hidden because its flag was set on the first
        // viewing.
        assertFalse("the pick tutorial shows once", Harness.has("Capture a pick"))
        Harness.click("Close")
        Harness.waitFor(20000) { Harness.current is MainActivity }
    }

    @Test
    fun theLiveInfoSheetTogglesMyListAndLeadsToTheLiveInfo() {
        LiveSteps.openLive("google-aki")
        Harness.click("Live info")
        Harness.waitFor(10000) { Harness.has("Go to the live info") && Harness.has("Remove from My List") }
        // The sheet offers only the action that matches the current state; for the seeded Aki the
        // channel starts in My List.
        assertFalse(Harness.has("Add to My List"))

        Harness.click("Remove from My List")
        // Reasserts that the device is online on each poll while the toggle's request runs. The
        // backend must then agree, through inMyList.
        Harness.waitFor(20000) { Connectivity.online(); Harness.has("Add to My List") && !inMyList() }
        Harness.click("Add to My List")
        Harness.waitFor(20000) { Connectivity.online(); Harness.has("Remove from My List") && inMyList() }

        Harness.click("Go to the live info")
        Harness.waitFor(20000) { Harness.current is MainActivity && shownOnMain() is LiveInfoFragment }
        // The sheet hands live info 201, the one live 301 belongs to, to the fragment as
        // liveInfoId.
        assertEquals(201L, (shownOnMain() as LiveInfoFragment).arguments?.getLong("liveInfoId"))
    }

    @Test
    fun aQualityChosenInThePlayersSettingsIsKeptAndTheStreamReloadsAtIt() {
        LiveSteps.openLive("google-aki")
        Harness.waitFor(20000) { playing("/media/lives/301/index.m3u8") }
        Harness.click("Quality")
        Harness.waitFor(10000) { Harness.has("Image quality") && Harness.has("High") }
        Harness.click("High")
        LiveSteps.dismissSheets()
        // The choice is stored in SettingsPref as soon as the sheet closes, before the stream
        // reloads.
        assertEquals(ImageQuality.HIGH, SettingsPref.instance.imageQuality)
        // The reload swaps the index.m3u8 playlist for 720.m3u8.
        Harness.waitFor(20000) { playing("/media/lives/301/720.m3u8") }
    }

    @Test
    fun theStreamPlaysAgainWhenTheUserComesBackToTheApp() {
        LiveSteps.openLive("google-aki")
        Harness.waitFor(20000) { playing("/media/lives/301/index.m3u8") }
        Harness.background()
        Harness.foreground()
        // The stream must be ready and past 300 ms again after the round trip.
        Harness.waitFor(20000) { playing("/media/lives/301/index.m3u8") }
    }

    /** Whether the viewer's player plays the stream whose URL ends with path. */
    private fun playing(path: String) = Player.players().any {
        // Counts a player only when its item's URI ends with path, it is ready and its position is
        // past 300 ms, so a player that is only prepared fails.
        it.currentMediaItem?.localConfiguration?.uri?.toString()?.endsWith(path) == true &&
            it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300
    }

    /**
     * Reads the live straight from the backend as Aki, so the check does not depend on the screen.
     */
    private fun inMyList() = asUser("google-aki", "GET", "v1/lives/301").contains("\"channelIsInMyList\":true")

    /**
     * Takes the primary navigation fragment of the visible NavHostFragment, which is the screen
     * Main currently shows.
     */
    private fun shownOnMain() = LiveSteps.fragments().filterIsInstance<NavHostFragment>()
        .firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment
}
