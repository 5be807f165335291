package com.braterio.smash.episode

import com.braterio.smash.R
import com.braterio.smash.episode.EpisodeChannelTest.Companion.showControls
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** E3: the episode's picks from the viewer, one of them opened in the pick viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodePicksTest {

    @Test
    fun thePicksOfTheEpisodeListAndOneOpensInThePickViewer() {
        // Two others have picked moments of the episode and commented them.
        Harness.prepareHost()
        SmashBackend.reseed()
        postPick("google-ben", 8000, "Those gulls!")
        postPick("google-chika", 15000, "Calm waves")
        EpisodePlayTest.openFromHome("Session 2: Gulls")
        Harness.waitFor(20000) { EpisodePlayTest.playing()?.currentPosition?.let { it > 300 } == true }
        showControls()
        Harness.click(Harness.app.getString(R.string.L_PICK_COMMENT_LIST))
        // The newest first; the sheet opens half way.
        Harness.waitFor(10000) { Harness.has("Calm waves") }
        Harness.click("Calm waves")
        Harness.waitFor(10000) { Harness.current is PickViewerActivity }
        Harness.waitFor(10000) { Harness.has("Calm waves") }
    }

    /** The next test meets the seeded backend again. */
    @After
    fun reseed() = SmashBackend.reseed()

    /** As uid, picks the moment at ms of episode 202 through the backend and comments it. */
    private fun postPick(uid: String, ms: Long, comment: String) {
        val session = "smash_session=" + Harness.login(uid)
        val client = OkHttpClient()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("episodeId", "202").addFormDataPart("media", "image")
            .addFormDataPart("startTimeMs", "$ms").addFormDataPart("endTimeMs", "$ms")
            .addFormDataPart("thumbnail", "pick.png", ByteArray(16).toRequestBody("image/png".toMediaType()))
            .build()
        val id = client.newCall(Request.Builder().url(Harness.baseUrl + "v1/account/episode-picks")
            .header("Cookie", session).post(body).build()).execute().use {
            check(it.isSuccessful) { "pick: ${it.code}" }
            JSONObject(it.body!!.string()).getLong("id")
        }
        client.newCall(Request.Builder().url(Harness.baseUrl + "v1/account/picks/$id")
            .header("Cookie", session).put(FormBody.Builder().add("comment", comment).build()).build()).execute().use {
            check(it.isSuccessful) { "comment: ${it.code}" }
        }
    }
}
