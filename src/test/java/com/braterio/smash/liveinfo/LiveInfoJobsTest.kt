package com.braterio.smash.liveinfo

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.content.model.ShareOption
import com.braterio.smash.feature.common.widget.ShareRecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.live_info.LiveInfoFragment
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.live.LiveSteps
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.GroupViewingUser
import com.braterio.smash.model.User
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Gestures
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The live info jobs I1–I5, from a live info cell on Home. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveInfoJobsTest {

    @Test
    fun liveInfoShowsItsLivesTimesStatusAndGroupViewingsAndReloadsOnPullAndOnReturn() {
        val aki = Backend.session("google-aki")
        Backend.call(aki, "POST", "v1/channels/1/mylist")
        openLiveInfo("Sunrise Live Night")
        Harness.waitFor(LONG) { Harness.has("Part 1: Opening") }
        for (text in listOf("Two parts, on stage tonight.", "Part 1: Opening", "On air", "Part 2: Finale", "Starts in",
                "Aki's group", "Remove from My List")) {
            assertTrue(text, Harness.has(text))
        }
        // The date range: the start with its year, the end (with its date when on the next day).
        assertTrue(Harness.texts().any { it.contains(", 20") && it.contains(" – ") })
        assertFalse(Harness.has("Other group viewings"))

        // Aki joins Ben's group viewing elsewhere; a pull brings it in among the other group viewings.
        Backend.call(aki, "POST", "v1/live-gv/harbor-ben-201/enter")
        try {
            Gestures.pullDown(liveInfo().binding.swipeRefresh)
            Harness.waitFor(LONG) { Harness.has("3 people watching") }
            // The channel leaves Aki's list elsewhere; back from the channel screen, the screen shows it.
            Backend.call(aki, "DELETE", "v1/channels/1/mylist")
            Harness.click("Channel")
            Harness.waitFor(LONG) { destination() == R.id.channel }
            Harness.current.onBackPressed()
            Harness.waitFor(LONG) { destination() == R.id.live_info && Harness.has("Sunrise Live Night") && Harness.has("Add to My List") }
            assertFalse(Harness.has("Remove from My List"))
        } finally {
            Backend.call(aki, "DELETE", "v1/live-gv/801/users")
            Backend.call(aki, "POST", "v1/channels/1/mylist")
        }
    }

    @Test
    fun theLivesChannelGoesIntoMyListAndOutAndTheChannelOpens() {
        val aki = Backend.session("google-aki")
        Backend.call(aki, "POST", "v1/channels/1/mylist")
        openLiveInfo("Sunrise Live Night")
        Harness.click("Remove from My List")
        Harness.waitFor(LONG) { !loading() && Harness.has("Add to My List") && !Harness.has("Remove from My List") }
        assertFalse(Backend.channelInMyList(aki, 201))
        Harness.click("Add to My List")
        Harness.waitFor(LONG) { !loading() && Harness.has("Remove from My List") && !Harness.has("Add to My List") }
        assertTrue(Backend.channelInMyList(aki, 201))

        Harness.click("Channel")
        Harness.waitFor(LONG) { destination() == R.id.channel }
        assertEquals(1L, navHost().navController.currentBackStackEntry!!.arguments!!.getLong("channelId"))
    }

    @Test
    fun theShareItemOpensTheShareSheetWithTheLivesShareText() {
        val aki = Backend.session("google-aki")
        val shareText = Backend.get(aki, "v1/live-info/202").getJSONObject("liveInfo").getString("shareText")
        openLiveInfo("Harbor Countdown")
        Harness.waitFor(LONG) { (Harness.current as MainActivity).supportActionBar!!.isShowing }
        Harness.click("Share")
        Harness.waitFor(LONG) { Harness.has("Copy") }
        Harness.click("Copy")
        Harness.waitFor(LONG) { Harness.has("Copied") }
        val clipboard = Harness.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(shareText, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun playOpensTheViewerOnThatLiveAGroupViewingOpensItInTheGroupAndTheViewersAnswerLands() {
        val aki = Backend.session("google-aki")
        Backend.call(aki, "POST", "v1/live-gv/harbor-ben-201/enter")
        try {
            openLiveInfo("Sunrise Live Night")
            Harness.waitFor(LONG) { Harness.has("3 people watching") && Harness.has("Part 1: Opening") }
            Harness.click("Part 1: Opening")
            var viewer = viewer()
            assertEquals(301L, viewer.intent.getLongExtra("EXTRA_SELECTED_LIVE_ID", 0))
            assertEquals(listOf(301L, 302L), lives(viewer).map { it.id })
            // The viewer answers with a channel: its screen opens.
            viewer.onChannelUnfollowed(1)
            returnFromViewer()
            Harness.waitFor(LONG) { destination() == R.id.channel }
            Harness.current.onBackPressed()
            Harness.waitFor(LONG) { destination() == R.id.live_info && Harness.has("Join") }

            Harness.click("Join")
            viewer = viewer()
            assertEquals(listOf(801L, 801L), lives(viewer).map { it.groupViewingId })
            assertEquals(301L, viewer.intent.getLongExtra("EXTRA_SELECTED_LIVE_ID", 0))
            // The viewer answers with a user: the user's page opens.
            viewer.onUserSelected(GroupViewingUser(3, "Chika", "", null))
            returnFromViewer()
            Harness.waitFor(LONG) { destination() == R.id.user }
            assertEquals(3L, (navHost().navController.currentBackStackEntry!!.arguments!!.getSerializable("user") as User).userId)
        } finally {
            Backend.call(aki, "DELETE", "v1/live-gv/801/users")
        }
    }

    @Test
    fun groupViewingInvitesListsAllUsersAndAUserInTheGroupOpens() {
        val aki = Backend.session("google-aki")
        openLiveInfo("Sunrise Live Night")
        Harness.waitFor(LONG) { Harness.has("Aki's group") }
        // Invite: the sheet starts Aki's group viewing and offers X, LINE and copying the invite.
        Harness.click(string(R.string.L_GROUP_VIEWING_ADD_USER))
        Harness.waitFor(LONG) { Harness.has("X") && Harness.has("LINE") && Harness.has("Copy") }
        val own = Backend.get(aki, "v1/live-info/201/live-gv/owner")
        val gvId = own.getLong("id")
        try {
            assertTrue(gvId > 0)
            // The sheet's options take up the started group viewing's invite.
            Harness.waitFor(LONG) { shareOptions().any { it is ShareOption.CopyOption.TextCopy && it.text.isNotEmpty() } }
            Harness.click("Copy")
            Harness.waitFor(LONG) { Harness.has(string(R.string.L_FINISH_COPY)) }
            assertEquals(own.getString("shareText"), clipboard())

            // Ben, Dai and ten more friends join by the invite: more than the screen's first ten.
            enter(own.getString("inviteKey"), listOf("google-ben", "google-dai"))
            // The sheet has gone (its window too) before Aki pulls the screen down. Reaching the
            // invite cell scrolled the header away: a first pull brings it back (the screen
            // refreshes only with its header shown), a second one refreshes.
            Harness.waitFor(LONG) { Harness.roots().size == 1 }
            if (!liveInfo().binding.swipeRefresh.isEnabled) Gestures.pullDown(liveInfo().binding.swipeRefresh)
            Gestures.pullDown(liveInfo().binding.swipeRefresh)
            Harness.waitFor(LONG) { Harness.has("Ben") && Harness.has(string(R.string.L_SEE_ALL)) }

            // All users (the sheet over the screen) lists the members past the first ten.
            seeAll()
            Harness.waitFor(LONG) { Harness.has("Watching together") && Harness.has("Dai") && sheetUsers() == 13 }
            clickOnTop(string(R.string.L_CLOSE))
            Harness.waitFor(LONG) { Harness.roots().size == 1 }

            // A user in the group opens that user's page.
            liveInfo().binding.groupViewingOwnerList.scrollToPosition(0)
            Harness.waitFor(LONG) { Harness.has("Ben") }
            Harness.click("Ben")
            Harness.waitFor(LONG) { destination() == R.id.user }
            assertEquals(2L, (navHost().navController.currentBackStackEntry!!.arguments!!.getSerializable("user") as User).userId)
        } finally {
            if (gvId > 0) Backend.call(aki, "DELETE", "v1/live-gv/$gvId/users")
        }
    }

    @Test
    fun allUsersOpensAMemberWhomTheUserBlocksReportsAndUnblocks() {
        val ben = Backend.session("google-ben")
        try {
            enter("harbor-ben-201", listOf("google-dai"))
            openLiveInfo("Sunrise Live Night", "google-ben")
            seeAll()
            Harness.waitFor(LONG) { sheetUsers() == 13 }
            // Ben's own row carries Leave; the other members' rows open them.
            Harness.waitFor(LONG) { LiveSteps.rows().take(2) == listOf(listOf("Ben", "Leave"), listOf("Chika")) }
            assertFalse(LiveSteps.rows().drop(1).flatten().contains("Leave"))
            // Chika's row opens her detail (All users gives way to it): blocked, then (it says so,
            // All users reopened) reported for spam, then unblocked.
            fun detail() {
                Harness.waitFor(LONG) { LiveSteps.rows().flatten().contains("Chika") }
                clickOnTop("Chika")
                Harness.waitFor(LONG) { Harness.has(string(R.string.L_MORE)) }
            }
            fun reopen() {
                Harness.waitFor(LONG) { Harness.roots().size == 1 }
                seeAll()
                detail()
            }
            fun more(action: Int) {
                clickOnTop(string(R.string.L_MORE))
                clickOnTop(string(action))
            }
            detail()
            more(R.string.L_BLOCK_USER)
            Harness.waitFor(LONG) { Backend.get(ben, "v1/account/block-users").toString().contains("\"nickname\":\"Chika\"") }
            reopen()
            assertTrue(Harness.has(string(R.string.L_BLOCKED_USER)))
            more(R.string.L_REPORT_USER)
            clickOnTop("Spam")
            Harness.waitFor(LONG) { SmashBackend.kept()["reports"].toString().contains("kind=user, target=3, reasonId=1, by=2") }
            reopen()
            more(R.string.L_UNBLOCK_USER)
            Harness.waitFor(LONG) { !Backend.get(ben, "v1/account/block-users").toString().contains("Chika") }
        } finally {
            SmashBackend.reseed()
        }
    }

    /** uids and ten new friends join a group viewing by its invite key. */
    private fun enter(key: String, uids: List<String>) {
        for (uid in uids + (1..10).map { "google-friend$it" }) {
            val friend = Backend.session(uid)
            if (uid.contains("friend")) Backend.call(friend, "PUT", "v1/account/onboarding", mapOf("nickname" to uid.removePrefix("google-")))
            Backend.call(friend, "POST", "v1/live-gv/$key/enter")
        }
    }

    private fun string(id: Int) = Harness.app.getString(id)

    /** Scrolls the user's group to its end, where "See all" follows the first ten users, and taps it. */
    private fun seeAll() {
        val list = liveInfo().binding.groupViewingOwnerList
        Harness.waitFor(LONG) { (list.adapter?.itemCount ?: 0) == 12 }
        list.scrollToPosition(11)
        Harness.waitFor(LONG) { Harness.has(string(R.string.L_SEE_ALL)) }
        Harness.click(string(R.string.L_SEE_ALL))
    }

    /** The users the list of the topmost window (the All users sheet) holds. */
    private fun sheetUsers() = views(Harness.roots().last()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().sumOf { it.adapter?.itemCount ?: 0 }

    /** Clicks text in the topmost window (a sheet over the screen, which may show the same name), once shown. */
    private fun clickOnTop(text: String) {
        fun shown() = views(Harness.roots().last()).firstOrNull { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
        Harness.waitFor(LONG) { shown() != null }
        Harness.tap(shown()!!)
    }

    /** The options the share list shows (once laid out, its rows' change animations over). */
    private fun shareOptions(): List<ShareOption> = Harness.roots().flatMap { views(it) }.filterIsInstance<ShareRecyclerView>()
        .filter { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested && !it.isAnimating }
        .flatMap { (it.adapter as ListAdapter<*, *>).currentList.filterIsInstance<ShareOption>() }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun clipboard(): String =
        (Harness.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun viewer(): LiveViewerActivity {
        Harness.waitFor(LONG) { Harness.current is LiveViewerActivity }
        return Harness.current as LiveViewerActivity
    }

    @Suppress("DEPRECATION")
    private fun lives(viewer: Activity): List<PlayLive> =
        viewer.intent.getParcelableArrayListExtra<PlayLive>("EXTRA_PLAY_LIVES")!!

    /** The viewer finishes; the harness hands its result to the screen that launched it, as the system does. */
    private fun returnFromViewer() {
        Harness.waitFor(LONG) { Harness.current is MainActivity }
        Harness.idle(0)
    }

    companion object {
        const val LONG = 30_000L

        /** Starts the app signed in as uid and opens the live info cell titled title on Home. */
        fun openLiveInfo(title: String, uid: String = "google-aki") {
            Harness.launch(session = true, uid = uid)
            Harness.waitFor(90_000) { Harness.current is MainActivity && Harness.has(title) }
            Harness.click(title)
            Harness.waitFor(LONG) { destination() == R.id.live_info && Harness.has(title) && !loading() }
        }

        private fun loading() = liveInfo().liveInfoViewModel.uiModel.value?.let { it.isLoading || it.isRefreshing } ?: true

        fun navHost(): NavHostFragment = fragments((Harness.current as MainActivity).supportFragmentManager)
            .filterIsInstance<NavHostFragment>().first { it.isVisible }

        fun destination(): Int? = (Harness.current as? MainActivity)?.let { navHost().navController.currentDestination?.id }

        fun liveInfo(): LiveInfoFragment = fragments((Harness.current as MainActivity).supportFragmentManager)
            .filterIsInstance<LiveInfoFragment>().last()

        private fun fragments(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    }
}
