/*
 * Tests playback in the episode viewer opened from Home and holds the helpers that the other
 * episode tests share. openFromHome launches a signed-in session, scrolls Home until the title
 * shows, then taps it in up to three attempts until the viewer is current. playing picks the
 * player under test, and playsEpisode waits until it is ready past 300 ms on a given episode's
 * stream URI. scrollTo walks every root's views to find a shown list that can still scroll down.
 */
package com.braterio.smash.episode

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Player
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.google.android.exoplayer2.Player as ExoPlayer

/** E1: an episode opened from Home plays its signed HLS stream through ExoPlayer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodePlayTest {

    @Test
    fun anEpisodeTappedOnHomePlaysItsStreamInTheViewer() {
        openFromHome("Session 2: Gulls")
        Harness.waitFor(20000) { playing()?.let { it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 } == true }
        val player = playing()!!
        // The test expects this episode's stream to run exactly 30000 ms.
        assert(player.duration == 30000L) { "duration ${player.duration}" }
        assert(Harness.has("Session 2: Gulls") && Harness.has("Harbor Sessions")) { Harness.texts().toString() }
    }

    @Test
    fun seekAndPauseMoveThePlayerAndCloseLeavesTheNowPlayingCard() {
        openFromHome("Session 2: Gulls")
        Harness.waitFor(20000) { playing()?.let { it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 } == true }
        val before = playing()!!.currentPosition
        Harness.click("Forward 10 seconds")
        Harness.idle(300)
        val forward = playing()!!.currentPosition
        // A 10 s skip is checked with 1 s of slack: from 2000 ms, forward must reach at least
        // 11000.
        assert(forward >= before + 9000) { "forward: $before -> $forward" }
        Harness.click("Back 10 seconds")
        Harness.idle(300)
        val back = playing()!!.currentPosition
        // Back must land 9 to 11 s before forward: from 12000 that is 1000..3000.
        assert(back in (forward - 11000)..(forward - 9000)) { "back: $forward -> $back" }
        Harness.click("Play or pause")
        Harness.idle(300)
        // Pause is checked through playWhenReady, since a paused ExoPlayer can stay in
        // STATE_READY.
        assert(!playing()!!.playWhenReady) { "still playing after pause" }

        Harness.click("Close")
        Harness.waitFor(10000) { Harness.current is MainActivity }
        Harness.waitFor(10000) { Harness.has("Session 2: Gulls") }
    }

    companion object {
        /**
         * Prefers a player that is playing, else the first one listed; null when the list is
         * empty.
         */
        fun playing(): ExoPlayer? = Player.players().let { shown -> shown.firstOrNull { it.isPlaying } ?: shown.firstOrNull() }

        /** The page on screen plays episode id's stream. */
        fun playsEpisode(id: Long) = Harness.waitFor(20000) {
            playing()?.let {
                it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 &&
                    it.currentMediaItem?.localConfiguration?.uri.toString().contains("/episodes/$id/")
            } == true
        }

        /** Launches the app signed in and taps the episode's cell on Home. */
        fun openFromHome(title: String, uid: String = "google-aki") {
            Harness.launch(session = true, uid = uid)
            // Polls for up to 60 s, scrolling again on each poll, until Home is current and the
            // title is on screen.
            Harness.waitFor(60000) { Harness.current is MainActivity && scrollTo(title) }
            // Home settles (its previews start, its messages load) before a user's tap.
            Harness.idle(2000)
            // Under a loaded machine Home may still be busy with the first tap: the user taps again.
            for (attempt in 1..3) {
                if (Harness.current is EpisodeViewerActivity) break
                // scrollTo runs again before each tap, so the title is on screen; no tap is made
                // while another activity is current.
                if (Harness.current is MainActivity) scrollTo(title).also { Harness.click(title) }
                try {
                    Harness.waitFor(15000) { Harness.current is EpisodeViewerActivity }
                } catch (e: AssertionError) {
                    // Timeouts on the first two attempts are swallowed; the third attempt's
                    // AssertionError fails the test.
                    if (attempt == 3) throw e
                }
            }
        }

        /** Scrolls the screen's list down until text shows; whether it does. */
        fun scrollTo(text: String): Boolean {
            // At most 40 steps of 300 px (12000 px in all); returns false at once when no shown
            // list can scroll further down.
            repeat(40) {
                if (Harness.has(text)) return true
                val list = Harness.roots().flatMap { all(it) }.filterIsInstance<RecyclerView>()
                    .firstOrNull { it.isShown && it.canScrollVertically(1) } ?: return false
                list.scrollBy(0, 300)
                Harness.idle(50)
            }
            return Harness.has(text)
        }

        /**
         * Lists v and every descendant, each parent before its children.
         */
        private fun all(v: View): List<View> =
            if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    }
}
