/*
 * Drives two flows over the signed-in user's own picks of episode 202 from the episode viewer. In
 * the first, the newest pick is chosen for the post screen, a comment is posted, and the user
 * lands back in the viewer with the share dialog for that pick. In the second, the newest pick is
 * sent through the share sheet to another app. Both start from openWithTwoPicks, which reseeds the
 * backend, posts a clip over HTTP and opens the viewer, returning the clip's id. waitForRows, rows
 * and clickable search a sheet's view tree for its list and for a row's tappable view.
 */
package com.braterio.smash.episode

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.R
import com.braterio.smash.episode.EpisodeChannelTest.Companion.showControls
import com.braterio.smash.episode.EpisodePlayTest.Companion.openFromHome
import com.braterio.smash.episode.EpisodePlayTest.Companion.playing
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment
import com.braterio.smash.feature.common.component.ShareDialogFragment
import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment
import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment
import com.braterio.smash.feature.episode_viewer.EpisodePickShareBottomSheetDialogFragment
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.feature.pick_post.JaltaTraFragment
import com.braterio.smash.live.LiveSteps
import com.braterio.smash.model.PickMedia
import com.braterio.smash.pick.PickScreens
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Keyboard
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.google.android.exoplayer2.Player as ExoPlayer

/**
 * E4: one of my picks of the episode chosen from the viewer reaches the pick post screen;
 * E5: one shared to another app through the share sheet, and a newly posted one offered for sharing.
 * Aki has picked episode 202 twice: the seeded still 703 and a clip made here.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodePickPostShareTest {

    /**
     * Resolves a string resource, so the test matches the labels the screens show.
     */
    private fun text(id: Int) = Harness.app.getString(id)

    @Test
    fun oneOfMyPicksIsChosenForThePostScreen() {
        val clip = openWithTwoPicks()
        Harness.click(text(R.string.L_PICK_COMMENT_LIST))
        Harness.waitFor(10000) { LiveSteps.sheet<EpisodePickCommentBottomSheetDialogFragment>() != null }
        // The select button on the pick comment sheet leads to the pick select sheet whose rows
        // are read next.
        Harness.tap(LiveSteps.sheet<EpisodePickCommentBottomSheetDialogFragment>()!!.requireView().findViewById<View>(R.id.pick_select_button)!!)
        // Newest first: the clip, then the still.
        tapRow(waitForRows<EpisodePickSelectBottomSheetDialogFragment>(), 0)
        Harness.waitFor(20000) { Harness.current is JaltaTraActivity }
        // The post screen receives the chosen pick through intent extras; a missing id reads as -1
        // and fails the comparison.
        assertEquals(clip, Harness.current.intent.getLongExtra("EXTRA_PICK_ID", -1))
        assertEquals(PickMedia.VIDEO, Harness.current.intent.getSerializableExtra("EXTRA_PICK_MEDIA"))
        // E5: a comment is typed and posted; back in the viewer the posted pick is offered for sharing.
        val form = (Harness.current as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<JaltaTraFragment>().single()
        // The screen opens the keyboard itself once its preview has moved into place.
        Harness.waitFor(30000) { Keyboard.shown && form.binding.commentField.isShown }
        // The comment is set straight on the field and the keyboard is closed before the post
        // button is awaited.
        form.binding.commentField.setText("Gulls over the bay")
        PickScreens.closeKeyboard(form)
        Harness.waitFor { form.binding.postButton.isEnabled }
        Harness.click(text(R.string.L_PICK_POST))
        // After posting, the viewer returns with the share dialog, whose pickId must be the clip's
        // id.
        Harness.waitFor(30000) { Harness.current is EpisodeViewerActivity && LiveSteps.sheet<ShareDialogFragment>() != null }
        assertEquals(clip, LiveSteps.sheet<ShareDialogFragment>()!!.args.pickId)
        Harness.waitFor(10000) { Harness.has(text(R.string.L_SHARE_TITLE_PICK)) }
        // The backend's copy of the pick confirms that the comment was stored; the second value
        // from PickScreens.get is parsed as the JSON body.
        assertEquals("Gulls over the bay", JSONObject(PickScreens.get("v1/picks/$clip").second).getJSONObject("pick").getString("comment"))
    }

    @Test
    fun oneOfMyPicksIsSharedToAnotherApp() {
        val clip = openWithTwoPicks()
        // Runs before the share sheet opens, so the option tapped below is listed.
        Harness.installLine()
        Harness.click(text(R.string.L_PICK_SHARE_MY_PICK))
        tapRow(waitForRows<EpisodePickShareBottomSheetDialogFragment>(), 0)
        Harness.waitFor(10000) { LiveSteps.sheet<ShareBottomSheetDialogFragment>() != null && Harness.has("LINE") }
        Harness.idle(500)
        LiveSteps.tapShareOption("LINE")
        // The last intent sent outside the app must be an ACTION_SEND aimed at the chosen app's
        // package.
        val toLine = Harness.outside.last()
        assertEquals(Intent.ACTION_SEND, toLine.action)
        assertEquals("jp.naver.line.android", toLine.`package`)
        val shared = toLine.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // The shared text must end with the clip's share path, which also shows that row 0 was the
        // clip.
        assertTrue(shared, shared.endsWith("/share/picks/$clip"))
    }

    @After
    fun reseed() = SmashBackend.reseed()

    /** Aki picks a clip of episode 202 (besides the seeded still), then plays it with the controls shown; the clip's id. */
    private fun openWithTwoPicks(): Long {
        // The backend is reseeded before posting, so episode 202 holds only the seeded still and
        // this clip.
        Harness.prepareHost()
        SmashBackend.reseed()
        // Describes a video pick from 8000 to 12000 ms of episode 202, with a 16-byte PNG part as
        // its thumbnail.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("episodeId", "202").addFormDataPart("media", "video")
            .addFormDataPart("startTimeMs", "8000").addFormDataPart("endTimeMs", "12000")
            .addFormDataPart("thumbnail", "pick.png", ByteArray(16).toRequestBody("image/png".toMediaType()))
            .build()
        // Posts as google-aki, the default user openFromHome signs in as; the response's id is the
        // clip's.
        val clip = OkHttpClient().newCall(Request.Builder().url(Harness.baseUrl + "v1/account/episode-picks")
            .header("Cookie", "smash_session=" + Harness.login("google-aki")).post(body).build()).execute().use {
            JSONObject(it.body!!.string()).getLong("id")
        }
        openFromHome("Session 2: Gulls")
        // Playback must be ready and past 300 ms before the controls are shown over the picture.
        Harness.waitFor(20000) { playing()?.let { it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 } == true }
        showControls()
        return clip
    }

    /** The list of sheet T once it holds two rows and shows the first. */
    private inline fun <reified T : DialogFragment> waitForRows(): RecyclerView {
        // The list is looked up again on each poll, because the sheet or its view may not exist
        // yet; it stays null until then.
        var list: RecyclerView? = null
        Harness.waitFor(20000) {
            list = LiveSteps.sheet<T>()?.view?.let { rows(it) }
            (list?.adapter?.itemCount ?: 0) == 2 && (list?.childCount ?: 0) >= 1
        }
        // waitFor throws AssertionError on timeout (openFromHome catches one), so list has been
        // set when this line runs.
        return list!!
    }

    /**
     * Depth-first search for the first RecyclerView, v itself included; null when the tree holds
     * none.
     */
    private fun rows(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rows(g.getChildAt(it)) } }

    /**
     * Depth-first search for the first clickable view, so a row whose root isn't clickable yields
     * its first clickable descendant.
     */
    private fun clickable(v: View): View? = if (v.isClickable) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Idles before the tap so the row is laid out, and after it so the tap's effects run; throws
     * NullPointerException when no view is at position.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        Harness.idle(500)
        Harness.tap(clickable(list.layoutManager!!.findViewByPosition(position)!!)!!)
        Harness.idle(300)
    }
}
