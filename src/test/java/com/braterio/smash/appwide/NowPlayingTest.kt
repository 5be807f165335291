/*
 * Plays an episode from Home, closes its viewer and checks that Main's now-playing card reopens
 * the same episode. It then checks that the viewer's go-to-channel action returns to Main with
 * that channel shown and the card still there.
 */
package com.braterio.smash.appwide

import com.braterio.smash.R
import com.braterio.smash.episode.EpisodeChannelTest.Companion.tapHeaderThumbnail
import com.braterio.smash.episode.EpisodePlayTest.Companion.openFromHome
import com.braterio.smash.episode.EpisodePlayTest.Companion.playing
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A3: a left episode stays on Main's now-playing card; a tap resumes it in its viewer, and the
 * channel the viewer hands back is shown on Main.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {

    @Test
    fun theCardResumesTheLeftEpisodeAndTheViewersChannelLandsOnMain() {
        openFromHome("Session 2: Gulls")
        // Waiting for the position to pass 300 makes sure playback has started before the viewer
        // is left; the same wait follows after the card resumes it.
        Harness.waitFor(20000) { playing()?.let { it.currentPosition > 300 } == true }
        Harness.click("Close")
        Harness.waitFor(10000) { Harness.current is MainActivity }
        // The card is found by this string, which is its image's description, not by visible text.
        val nowPlaying = Harness.app.getString(R.string.L_NOW_PLAYING)
        Harness.waitFor(10000) { cardShown(nowPlaying) }

        Harness.click(nowPlaying)
        Harness.waitFor(15000) { Harness.current is EpisodeViewerActivity }
        // With -1 as the fallback, a missing extra fails here rather than matching by chance.
        assertEquals(202L, Harness.current.intent.getLongExtra("EXTRA_EPISODE_ID", -1))
        Harness.waitFor(20000) { playing()?.let { it.currentPosition > 300 } == true && Harness.has("Session 2: Gulls") }

        tapHeaderThumbnail()
        val goToChannel = Harness.app.getString(R.string.L_DISPLAY_CHANNEL)
        Harness.waitFor(10000) { Harness.has(goToChannel) }
        Harness.click(goToChannel)
        Harness.waitFor(10000) { Harness.current is MainActivity }
        Harness.waitFor(10000) { Harness.has("Music from the harbor town, live and on demand.") && cardShown(nowPlaying) }
    }

    /** Whether Main's now-playing card (an image described as "Now playing") shows. */
    private fun cardShown(description: String) = runCatching { Harness.find(description) }.isSuccess
}
