package com.braterio.smash.episode

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.braterio.smash.R
import com.braterio.smash.episode.EpisodePlayTest.Companion.openFromHome
import com.braterio.smash.episode.EpisodePlayTest.Companion.playing
import com.braterio.smash.episode.EpisodePlayTest.Companion.scrollTo
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Gestures
import com.braterio.smash.testing.Harness
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import com.google.android.exoplayer2.Player as ExoPlayer

/**
 * E1's error paths (the backend is out of reach): the viewer can't load the episode and shows the
 * load error, whose retry, with the backend back, plays it; and the next episode's stream cookie
 * can't be fetched, the page tries again on its own, then shows the load error with a retry
 * button, and retry, with the backend back, plays the episode.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodeLoadErrorTest {

    @Test
    fun aFailedCookieShowsTheErrorAndRetryPlays() {
        openFromHome("Session 2: Gulls")
        playsEpisode(202)
        val retry = Harness.app.getString(R.string.L_RETRY)
        val pager = Harness.current.findViewById<ViewPager2>(R.id.view_pager)!!

        SmashBackend.setReachable(false)
        Gestures.swipe(pager, pager.width * 0.8f)
        Harness.waitFor(10000) { Harness.has("Session 1: Tide") }
        Harness.idle(2000)
        assert(!Harness.has(retry)) { "error shown before the page's own retry" }
        // The page's own retry comes 15 s after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        Harness.waitFor(10000) { Harness.has(retry) && Harness.has(Harness.app.getString(R.string.L_ERROR_LOAD_TITLE)) }

        SmashBackend.setReachable(true)
        Harness.click(retry)
        playsEpisode(201)
        Harness.waitFor(5000) { !Harness.has(retry) }
    }

    @Test
    fun theViewersLoadErrorRetriesWithTheBackendBack() {
        Harness.launch(session = true)
        Harness.waitFor(60000) { Harness.current is MainActivity && scrollTo("Session 2: Gulls") }
        Harness.idle(2000)
        SmashBackend.setReachable(false)
        Harness.click("Session 2: Gulls")
        val retry = Harness.app.getString(R.string.L_RETRY)
        Harness.waitFor(20000) { Harness.current is EpisodeViewerActivity && Harness.has(retry) }

        SmashBackend.setReachable(true)
        Harness.click(retry)
        playsEpisode(202)
    }

    @After
    fun reachable() = SmashBackend.setReachable(true)

    /** The page on screen plays episode id's stream. */
    private fun playsEpisode(id: Long) = Harness.waitFor(20000) {
        playing()?.let {
            it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 &&
                it.currentMediaItem?.localConfiguration?.uri.toString().contains("/episodes/$id/")
        } == true
    }
}
