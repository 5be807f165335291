/*
 * Opens the first episode of a series from its channel and waits until the viewer plays that
 * episode's stream. The channel is reached through the first cell of My list on Home. The wait
 * uses the playing helper from EpisodePlayTest. It passes only once a player is ready, has played
 * past 300 ms and has loaded a URI containing /episodes/101/.
 */
package com.braterio.smash.episode

import com.braterio.smash.episode.EpisodePlayTest.Companion.playing
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.home.Screen
import com.braterio.smash.testing.Harness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.google.android.exoplayer2.Player as ExoPlayer

/**
 * E1 from a channel: the first episode of a series (the pager's first page, so no page change
 * makes the pages) plays in the viewer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class EpisodeFromChannelTest {

    @Test
    fun theFirstEpisodeOfASeriesOpenedFromItsChannelPlays() {
        Screen.launchHome()
        Screen.tapCell("My list", 0)
        Harness.waitFor(10000) { Harness.has("Sunrise Studio") && Harness.has("The Alarm Clock") }
        // The URI check below expects this title to be episode 101.
        Harness.click("The Alarm Clock")
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        Harness.waitFor(20000) {
            playing()?.let {
                it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 &&
                    it.currentMediaItem?.localConfiguration?.uri.toString().contains("/episodes/101/")
            } == true
        }
    }
}
