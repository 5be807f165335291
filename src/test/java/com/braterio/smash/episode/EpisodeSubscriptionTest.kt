package com.braterio.smash.episode

import android.app.Activity
import app.episode.viewer.listeners.PlayerMode
import com.braterio.smash.R
import com.braterio.smash.billing.SubscriptionOfferTest.Companion.offerShown
import com.braterio.smash.billing.SubscriptionOfferTest.Companion.subscribe
import com.braterio.smash.episode.EpisodePlayTest.Companion.playsEpisode
import com.braterio.smash.episode.EpisodePlayTest.Companion.scrollTo
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment
import com.braterio.smash.home.Screen
import com.braterio.smash.live.LiveSteps
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * E1, SO1: a premium episode doesn't play for a member without a plan; its page shows the
 * subscription overlay and the offer of the series' plan opens. Closed, nothing played; bought, it plays.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class EpisodeSubscriptionTest {

    @Before fun fresh() = LiveSteps.freshBackend()
    @After fun reset() = LiveSteps.freshBackend()

    @Test
    fun aPremiumEpisodeOffersThePlanInsteadOfPlayingUntilTheMemberSubscribes() {
        Harness.launch(session = true, uid = "google-dai")
        Harness.waitFor(60000) { Harness.current is MainActivity && scrollTo("Channels") }
        Screen.tapCell("Channels", 0)
        Harness.waitFor(10000) { Harness.has("Sunrise Studio") && scrollTo("Missed the Bus") }
        // The KDDI bundle's promotion stands before a premium episode: Dai wants it no more.
        Harness.click("Missed the Bus")
        Harness.waitFor { Harness.has("See the KDDI bundle") }
        Harness.click("Don't show again")
        Harness.waitFor { !Harness.has("See the KDDI bundle") }
        Screen.pause()
        val viewer = openMissedTheBus()
        assertTrue(overlayShown(viewer))
        Harness.click("Close")
        Harness.waitFor(30000) { Harness.current is MainActivity }
        Harness.idle(1000)
        assertEquals(0, views()[103L])
        assertTrue(status().contains("\"isPaidMember\":false"))

        Screen.pause()
        openMissedTheBus()
        subscribe()
        Harness.waitFor(30000) { Harness.current is EpisodeViewerActivity }
        playsEpisode(103)
        assertTrue(status().contains("\"isPaidMember\":true"))
    }

    /** Taps the premium episode on the channel: the viewer opens and the offer over it. */
    private fun openMissedTheBus(): Activity {
        Harness.click("Missed the Bus")
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        val viewer = Harness.current
        offerShown()
        return viewer
    }

    /**
     * The viewer under the offer is in the page's subscription overlay mode (the overlay itself
     * draws on the frame after, which the viewer, stopped under the offer, may not get to draw).
     */
    private fun overlayShown(viewer: Activity) = (viewer as EpisodeViewerActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<EpisodeViewerFragment>()
        .single().playerModeViewModel.mode.value == PlayerMode.SUBSCRIPTION_OFFER

    @Suppress("UNCHECKED_CAST")
    private fun views() = SmashBackend.kept()["episodeViews"] as Map<Long, Int>

    private fun status() = LiveSteps.asUser("google-dai", "GET", "v1/account/subscription/status")
}
