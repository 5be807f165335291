/*
 * Checks that swiping the episode viewer moves between neighbouring episodes of one series, using
 * the helpers from EpisodePlayTest to open an episode from Home and to check which episode id is
 * playing. The test swipes one way, then checks the new page's title, its playing episode, that no
 * subscription offer is shown, the view count kept by the stub backend, and the header progress
 * bar. It then swipes back and checks that the first episode plays again.
 */
package com.braterio.smash.episode

import androidx.viewpager2.widget.ViewPager2
import com.braterio.smash.R
import com.braterio.smash.episode.EpisodePlayTest.Companion.openFromHome
import com.braterio.smash.episode.EpisodePlayTest.Companion.playing
import com.braterio.smash.episode.EpisodePlayTest.Companion.playsEpisode
import com.braterio.smash.feature.episode_viewer.EpisodeViewerProgressView
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Gestures
import com.braterio.smash.testing.Harness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * E1: swiping the viewer moves to the series' previous and next episodes, each playing its own
 * stream over a page without the subscription offer, the header's bar following the position.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodeSwipeTest {

    @Test
    fun swipingMovesBetweenTheSeriesEpisodesAndEachPlays() {
        openFromHome("Session 2: Gulls")
        playsEpisode(202)
        val pager = Harness.current.findViewById<ViewPager2>(R.id.view_pager)!!

        // A drag of 80% of the pager's width to the right brings in the page before, which holds
        // episode 201.
        Gestures.swipe(pager, pager.width * 0.8f)
        Harness.waitFor(10000) { Harness.has("Session 1: Tide") }
        playsEpisode(201)
        assert(!Harness.has("Subscribe to watch")) { Harness.texts().toString() }
        @Suppress("UNCHECKED_CAST")
        val views = SmashBackend.kept()["episodeViews"] as Map<Long, Int>
        assert(views[201L]!! >= 1) { "views $views" }
        val bar = Harness.current.findViewById<EpisodeViewerProgressView>(R.id.progress_bar)!!
        // Waits for the bar to leave zero before comparing it, so an untouched bar can't pass as a
        // match.
        Harness.waitFor(5000) { bar.progressRate > 0f }
        // Treats the stream as 30000 ms long, so a player at 6000 ms gives 20%. The ±10 point band
        // absorbs the time between the bar's last update and this read.
        val expected = playing()!!.currentPosition * 100f / 30000
        assert(bar.progressRate in (expected - 10f)..(expected + 10f)) { "bar ${bar.progressRate} at $expected %" }

        // The same drag leftwards goes forward again, to the page of episode 202.
        Gestures.swipe(pager, -pager.width * 0.8f)
        Harness.waitFor(10000) { Harness.has("Session 2: Gulls") }
        playsEpisode(202)
    }
}
