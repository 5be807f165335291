/*
 * Tests My page after a fresh backend seed. It covers profile content and pull-to-refresh, a new
 * account's page, a page whose load fails, paging of the picks list, opening a channel from the
 * my-list tab, and reaching Settings. Backend changes are made directly as google-aki through
 * Backend.call, so the app sees them only when it reloads.
 */
package com.braterio.smash.mypage

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.model.Resource
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.feature.my_page.MyPageFragment
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.login.LoginSteps
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** My page (M1 own page, M2 picks, M3 my-list channels, M5 settings), from the launcher. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    @Before
    fun freshBackend() = Screen.freshBackend()

    @Test
    fun myPageShowsMyProfileAndReloadsOnPullToRefresh() {
        Screen.openMyPage()
        Harness.waitFor { Harness.has("I watch everything on Sunrise Studio.") && Harness.has("Morning person") }
        assertTrue(Harness.has("Edit profile") && Harness.has("Settings"))

        // Changes the profile behind the app's back; only the pull-to-refresh below can bring the
        // new values on screen.
        Backend.call("google-aki", "POST", "v1/account/profile",
            Backend.form("nickname" to "Aki Sunrise", "signature" to "Night owl", "bio" to "Now on Harbor Lights."))
        Screen.pullDown(Screen.shown<SwipeRefreshLayout>().first())
        Harness.waitFor(10000) { Harness.has("Aki Sunrise") && Harness.has("Night owl") && Harness.has("Now on Harbor Lights.") }
    }

    @Test
    fun aNewAccountWithoutPicksOpensItsMyPage() = LoginSteps.restoringUser(5) {
        LoginSteps.openRegisterProfile().setText("Eri Newcomer")
        Harness.idle(100)
        Harness.click("Done")
        Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has("My page") }
        Harness.click("My page")
        Harness.waitFor(20000) { Harness.has("Eri Newcomer") }
    }

    @Test
    fun myPageThatCannotLoadStillOpens() {
        Harness.launch(session = true)
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("My page") }
        // With the backend unreachable, the fragment's content must end as Resource.Error, yet the
        // page must still show Edit profile and the empty picks state. The finally block turns
        // reachability back on even when a wait fails.
        SmashBackend.setReachable(false)
        try {
            Harness.click("My page")
            // A lambda, so each wait looks up the current MyPageFragment, which may not exist yet
            // right after the click.
            val page = { Screen.navHost().childFragmentManager.fragments.filterIsInstance<MyPageFragment>().firstOrNull() }
            Harness.waitFor(30000) { page()?.viewModel?.myPageContent?.value is Resource.Error }
            Harness.waitFor { Harness.has("Edit profile") && Harness.has("No picks yet") }
        } finally {
            SmashBackend.setReachable(true)
        }
    }

    @Test
    fun picksTabPagesOnScrollAndAPickOpensThePickViewer() {
        // Aki has 2 picks; 22 more make 24, more than the page's first 20.
        repeat(22) { i ->
            Backend.call("google-aki", "POST", "v1/account/episode-picks", MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("episodeId", "101").addFormDataPart("media", "image")
                .addFormDataPart("startTimeMs", "${i * 1000}").addFormDataPart("endTimeMs", "${i * 1000 + 500}")
                .addFormDataPart("thumbnail", "t.png", ByteArray(8).toRequestBody()).build())
        }
        // The picks list first holds 20 items, and scrolling to its end must load the remaining 4.
        Screen.openMyPage()
        val picks = { Screen.shown<ContentRecyclerView>().first() }
        Harness.waitFor { picks().adapter?.itemCount == 20 }
        Screen.scrollToEnd(picks())
        Harness.waitFor(10000) { picks().adapter?.itemCount == 24 }

        // The oldest of Aki's picks is the last one listed.
        val list = picks()
        // Position 23 is the last of the 24 picks, so it is scrolled into view until its holder
        // exists for the tap.
        list.scrollToPosition(23)
        Harness.waitFor { list.findViewHolderForAdapterPosition(23) != null }
        Harness.tap(list.findViewHolderForAdapterPosition(23)!!.itemView)
        Harness.waitFor(10000) { Harness.current is PickViewerActivity }
        // The viewer must be started with the id of that last-listed pick.
        assertEquals(703L, Harness.current.intent.getLongExtra("EXTRA_SELECTED_PICK_ID", 0))
    }

    @Test
    fun myListTabListsMyChannelsAndAChannelOpens() {
        Screen.openMyPage()
        Harness.click("Channel")
        Harness.waitFor { Harness.has("Sunrise Studio") }
        // scrollUntil brings Harbor Lights on screen so that it can be clicked.
        Screen.scrollUntil("Harbor Lights")
        Harness.click("Harbor Lights")
        Harness.waitFor { Screen.navController().currentDestination?.id == R.id.channel }
        assertEquals(2L, Screen.navController().currentBackStackEntry!!.arguments!!.getLong("channelId"))
    }

    @Test
    fun settingsOpensFromMyPage() {
        Screen.openMyPage()
        Harness.click("Settings")
        Harness.waitFor { Screen.navController().currentDestination?.id == R.id.settings }
    }
}
