/*
 * Robolectric tests of capturing, listing, choosing and sharing live picks, each opening the live
 * as google-aki. Before each test the backend is reseeded and google-aki enters group viewing
 * harbor-ben-201 by a direct call; after each test it is reseeded again. Results are checked both
 * on screen and on the backend. myPicks counts the user's picks through a GET, groupPicks reads
 * what the stub backend keeps, and shareSheetText reads the share sheet's view model. Lists inside
 * sheets are tapped through tapFirstRow, which waits until the list in the given sheet has laid
 * out a row.
 */
package com.braterio.smash.live

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feature.dialog.ShareDialogViewModel
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.live.LiveSteps.asUser
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.google.android.exoplayer2.Player as ExoPlayer

/**
 * L5 capture a live pick, L6 browse the live's picks, L7 choose one of mine to post, L8 share one.
 * Aki has one pick of Sunrise Live Night (live 301) and has blocked Dai, who has one too.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LivePicksTest {

    @Before
    fun fresh() {
        LiveSteps.freshBackend()
        // The group is entered by a backend call, not through the UI; the first test later joins
        // it from the group list.
        asUser("google-aki", "POST", "v1/live-gv/harbor-ben-201/enter")
    }

    @After fun reset() = LiveSteps.freshBackend()

    /**
     * The user's picks of live 301 as raw JSON; counting its "id": keys gives how many there are.
     */
    private fun myPicks() = asUser("google-aki", "GET", "v1/account/live-picks/301")

    /**
     * The resumed live page's pick overlay; if no page is resumed, page() is null and the !!
     * throws.
     */
    private fun overlay(): View = LiveSteps.page()!!.binding.pickImageContainer

    private fun string(id: Int) = Harness.app.getString(id)

    /** Taps the first row of the list in a sheet, once the list has one. */
    private fun tapFirstRow(sheet: View) {
        // Only a shown list that already has children and lies inside sheet counts, so a list
        // elsewhere on screen is never tapped.
        fun list(): androidx.recyclerview.widget.RecyclerView? = LiveSteps.views()
            .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.isShown && it.childCount > 0 && LiveSteps.isIn(it, sheet) }
        Harness.waitFor(20000) { list() != null }
        // The list is looked up again after the wait, because it may not have existed at the first
        // call.
        Harness.tap(list()!!.getChildAt(0))
    }

    @Test
    fun aPickOfThePlayingLiveIsUploadedAloneAndInTheGroupAndItsOverlayHidesAfterThreeSeconds() {
        LiveSteps.openLive("google-aki")
        // A pick needs a playing stream, meaning a player that is ready and more than 300 ms into
        // playback.
        Harness.waitFor(20000) { Player.players().any { it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 } }
        // If the JSON holds 1 id now, the capture must bring the count to 2 or more.
        val before = Regex("\"id\":").findAll(myPicks()).count()

        Harness.click(string(R.string.L_PICK))
        Harness.waitFor(20000) { overlay().visibility == View.VISIBLE && Regex("\"id\":").findAll(myPicks()).count() > before }
        // Outside a group viewing no group pick for user=1 may be kept; on failure the message
        // shows the kept value.
        assertFalse(groupPicks(), groupPicks().contains("user=1"))
        // Advances the main looper's clock three seconds, so the overlay's delayed hide runs
        // without real waiting.
        LiveSteps.later(3)
        Harness.waitFor(5000) { overlay().visibility != View.VISIBLE }

        // In Ben's group viewing the pick is the group's.
        LiveSteps.joinGroup("Ben")
        // Joining the group switches playback, so the test waits for a ready stream again before
        // capturing.
        Harness.waitFor(20000) { Player.players().any { it.playbackState == ExoPlayer.STATE_READY && it.currentPosition > 300 } }
        Harness.click(string(R.string.L_PICK))
        // This time the kept group picks must hold one carrying this group's id, 801.
        Harness.waitFor(20000) { overlay().visibility == View.VISIBLE && groupPicks().contains("user=1, live=301, gvId=801") }
    }

    /** The text the pick's share sheet now offers. */
    private fun shareSheetText(): String {
        // Returns empty text while no share sheet is attached, so a wait on it simply retries.
        val sheet = LiveSteps.fragments().filterIsInstance<ShareBottomSheetDialogFragment>().firstOrNull() ?: return ""
        // The view model is scoped to the sheet; the text comes from the first entry of its share
        // list.
        return ViewModelProvider(sheet)[ShareDialogViewModel::class.java].uiState.value?.shareList?.firstOrNull()?.text.orEmpty()
    }

    /**
     * The stub backend's groupPicks entry as text, searched for "user=…, live=…, gvId=…" pairs.
     */
    private fun groupPicks() = SmashBackend.kept()["groupPicks"].toString()

    @Test
    fun theLivesPicksListWithoutABlockedUsersAndOneOpensInThePickViewer() {
        LiveSteps.openLive("google-aki")
        Harness.click("Picks")
        Harness.waitFor(10000) { Harness.has(string(R.string.L_PICK_COMMENT_ITEM)) }
        Harness.click(string(R.string.L_PICK_COMMENT_ITEM))
        Harness.waitFor(20000) { LiveSteps.rows().flatten().containsAll(listOf("Front row feeling", "Here with the group")) }
        // LOUD must stay out of the rows, as the test name says the blocked user's pick is left
        // out.
        assertFalse(LiveSteps.rows().flatten().contains("LOUD"))
        // showRow scrolls the list until this row is on screen, before it is clicked.
        Harness.waitFor(20000) { LiveSteps.showRow("Here with the group") }
        Harness.click("Here with the group")
        Harness.waitFor(20000) { Harness.current is PickViewerActivity }
    }

    @Test
    fun oneOfMyLivePicksIsChosenToPost() {
        LiveSteps.openLive("google-aki")
        Harness.click("Picks")
        Harness.waitFor(10000) { Harness.has(string(R.string.L_PICK_COMMENT_ITEM)) }
        Harness.click(string(R.string.L_PICK_COMMENT_ITEM))
        Harness.waitFor(20000) { LiveSteps.rows().flatten().contains("Front row feeling") }
        // The floating action button of the picks list opens the sheet for choosing a pick to
        // post.
        Harness.tap(LiveSteps.views().first { it.isShown && it is com.google.android.material.floatingactionbutton.FloatingActionButton })
        Harness.waitFor(20000) { LiveSteps.sheet<LivePickSelectBottomSheetDialogFragment>() != null }
        tapFirstRow(LiveSteps.sheet<LivePickSelectBottomSheetDialogFragment>()!!.requireView())
        // Choosing a pick opens the posting screen.
        Harness.waitFor(20000) { Harness.current is JaltaTraActivity }
    }

    @Test
    fun oneOfMyLivePicksIsSharedToAnotherApp() {
        LiveSteps.openLive("google-aki")
        // Makes LINE an installed app before the share sheet lists its options.
        Harness.installLine()
        Harness.click("Picks")
        Harness.waitFor(10000) { Harness.has(string(R.string.L_PICK_SHARE_ITEM)) }
        Harness.click(string(R.string.L_PICK_SHARE_ITEM))
        Harness.waitFor(20000) { LiveSteps.sheet<LivePickShareBottomSheetDialogFragment>() != null }
        tapFirstRow(LiveSteps.sheet<LivePickShareBottomSheetDialogFragment>()!!.requireView())
        // The sheet has the pick's share text made for it.
        Harness.waitFor(10000) { Harness.has(string(R.string.L_SHARE_PICK)) && shareSheetText().endsWith("/share/picks/704") }
        // tapShareOption taps only rows the list lays out now; this pause gives a change animation
        // time to finish.
        Harness.idle(500)
        LiveSteps.tapShareOption("LINE")
        // Harness.outside holds the intents sent out of the app; the last one is the share to
        // LINE.
        val toLine = Harness.outside.last()
        assertEquals(Intent.ACTION_SEND, toLine.action)
        // That package name is LINE's, so the send is aimed at that app.
        assertEquals("jp.naver.line.android", toLine.`package`)
        val text = toLine.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // The sent text must end with the same share path the sheet showed.
        assertTrue(text, text.endsWith("/share/picks/704"))
    }
}
