package com.braterio.smash.episode

import android.view.View
import com.braterio.smash.R
import com.braterio.smash.episode.EpisodePlayTest.Companion.openFromHome
import com.braterio.smash.episode.EpisodePlayTest.Companion.playing
import com.braterio.smash.pref.UserPref
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Gestures
import com.braterio.smash.testing.Harness
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.google.android.exoplayer2.Player as ExoPlayer

/**
 * E2: a pinch-in on the playing episode picks it: let go at once, a still of the moment; held
 * over a second of playback, a clip. Each is uploaded and shows with its comment and share
 * buttons; a flick dismisses it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodePickCreateTest {

    @Test
    fun aQuickPinchPicksAStillAndAHeldPinchAClip() {
        openFromHome("Session 2: Gulls")
        Harness.waitFor(20000) { playing()?.let { it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 } == true }
        val player = Harness.current.findViewById<View>(R.id.player_view)!!
        val picture = Harness.current.findViewById<View>(R.id.pick_image_container)!!
        val comment = Harness.app.getString(R.string.L_PICK_ADD_COMMENT)
        val share = Harness.app.getString(R.string.L_SHARING)

        val before = myPicks().size
        Gestures.pinchIn(player)
        Harness.waitFor(10000) { picture.isShown && Harness.has(comment) && Harness.has(share) }
        Harness.waitFor(10000) { myPicks().size == before + 1 }
        assert(myPicks().first() == "image") { myPicks().toString() }
        Gestures.flick(picture, -picture.width.toFloat())
        // Sooner than the pick closes by itself (3 s after it is made).
        Harness.waitFor(1500) { !picture.isShown && !Harness.has(comment) }

        val progress = Harness.current.findViewById<View>(R.id.pick_progress)!!
        Gestures.pinchIn(player, holdMs = 1800) { assert(progress.isShown) { "no pick progress while picking" } }
        Harness.waitFor(20000) { myPicks().size == before + 2 }
        assert(myPicks().first() == "video") { myPicks().toString() }
    }

    /** The next test meets the seeded backend again. */
    @After
    fun reseed() = SmashBackend.reseed()

    /** The media of the signed-in user's picks of episode 202 as the backend holds them, newest first. */
    private fun myPicks(): List<String> = OkHttpClient().newCall(Request.Builder().url(Harness.baseUrl + "v1/account/episode-picks/202")
        .header("Cookie", "smash_session=" + UserPref.cookie).build()).execute().use {
        val picks = JSONObject(it.body!!.string()).getJSONArray("picks")
        (0 until picks.length()).map { i -> picks.getJSONObject(i).getString("media") }
    }
}
