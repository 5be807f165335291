package com.braterio.smash.episode

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.braterio.smash.R
import com.braterio.smash.episode.EpisodePlayTest.Companion.openFromHome
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.pref.UserPref
import com.braterio.smash.testing.Harness
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * E6: the channel of the episode from the viewer's header: its sheet takes the channel off and
 * onto my list, and going to the channel closes the viewer and shows the channel on Main.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodeChannelTest {

    @Test
    fun theChannelSheetChangesMyListAndGoesToTheChannel() {
        openFromHome("Session 2: Gulls")
        Harness.waitFor(20000) { EpisodePlayTest.playing()?.currentPosition?.let { it > 300 } == true }
        tapHeaderThumbnail()
        val remove = Harness.app.getString(R.string.L_REMOVE_MY_LIST)
        val add = Harness.app.getString(R.string.L_ADD_MY_LIST)
        val goToChannel = Harness.app.getString(R.string.L_DISPLAY_CHANNEL)
        Harness.waitFor(10000) { Harness.has(remove) && Harness.has(goToChannel) && Harness.has("Session 2: Gulls") }
        assert(inMyList(202)) { "Harbor Lights starts in Aki's list" }

        Harness.click(remove)
        Harness.waitFor(10000) { Harness.has(add) && !inMyList(202) }
        Harness.click(add)
        Harness.waitFor(10000) { Harness.has(remove) && inMyList(202) }

        Harness.click(goToChannel)
        Harness.waitFor(10000) { Harness.current is MainActivity }
        Harness.waitFor(10000) { Harness.has("Music from the harbor town, live and on demand.") }
    }

    companion object {
        /** Shows the controls over the picture with a tap on it, when the header is hidden. */
        fun showControls() {
            val thumbnail = Harness.current.findViewById<View>(R.id.thumbnail_image_layout)!!
            if (thumbnail.isShown) return
            val player = Harness.current.findViewById<View>(R.id.player_view)!!
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, player.width / 2f, player.height / 2f, 0)
                player.dispatchTouchEvent(e)
                e.recycle()
                Harness.idle(50)
            }
            Harness.waitFor(5000) { thumbnail.isShown }
        }

        /** Taps the header's channel image, over the controls. */
        fun tapHeaderThumbnail() {
            showControls()
            Harness.tap(Harness.current.findViewById(R.id.thumbnail_image_layout)!!)
        }

        /** Whether the backend holds the episode's channel in the signed-in user's list. */
        fun inMyList(episodeId: Long): Boolean {
            val request = Request.Builder().url(Harness.baseUrl + "v1/series/21/episodes")
                .header("Cookie", "smash_session=" + UserPref.cookie).build()
            OkHttpClient().newCall(request).execute().use {
                val episodes = JSONObject(it.body!!.string()).getJSONArray("episodes")
                for (i in 0 until episodes.length()) {
                    val e = episodes.getJSONObject(i)
                    if (e.getLong("id") == episodeId) return e.getBoolean("channelIsInMyList")
                }
            }
            error("no episode $episodeId")
        }
    }
}
