/*
 * Tests blocking, reporting and unblocking another user as Aki. Each test has Ben and Dai join
 * Aki's group viewing on the backend, then opens the live info that lists them and goes to one
 * user's page through its more menu. Results are checked twice: by the toast texts on screen, and
 * by the backend's block list and kept reports. The backend is reseeded before every test, so the
 * block list starts from its seed each time.
 */
package com.braterio.smash.mypage

import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** M4: block, unblock and report another user from their page's more menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class UserActionsTest {

    @Before
    fun freshBackend() = Screen.freshBackend()

    /** Ben and Dai (whom Aki has blocked) join Aki's group viewing of the live on air; its live info opens. */
    private fun openAkisGroup() {
        // The invite key from Aki's new group viewing is what lets the other accounts enter it on
        // the next line.
        val key = Backend.call("google-aki", "POST", "v1/live-gv", Backend.form("liveInfoId" to "201")).getString("inviteKey")
        // Each enter is sent as that user's own account, so both appear among the group's users.
        for (uid in listOf("google-ben", "google-dai")) Backend.call(uid, "POST", "v1/live-gv/$key/enter")
        Harness.launch(session = true)
        Harness.waitFor(90_000) { Harness.current is MainActivity && Harness.has("Sunrise Live Night") }
        Harness.click("Sunrise Live Night")
        Harness.waitFor(30_000) { Harness.has("Ben") && Harness.has("Dai") }
    }

    /** Opens the user's page from the group's users. */
    private fun openUser(nickname: String, signature: String) {
        Harness.click(nickname)
        // Waiting for the more button to be enabled keeps the later taps on it from landing too
        // early.
        Harness.waitFor(20_000) { Screen.navController().currentDestination?.id == R.id.user && Harness.has(signature) && more().isEnabled }
    }

    /**
     * Searches the whole window's view tree; first throws if no view has that id.
     */
    private fun more() = Screen.all(Harness.current.window.decorView).first { it.id == R.id.more }

    /** Taps the more menu's item, then, for a report, the reason. */
    private fun choose(item: String, reason: String? = null) {
        Harness.tap(more())
        Harness.waitFor { Harness.has(item) }
        Harness.click(item)
        if (reason != null) {
            Harness.waitFor { Harness.has(reason) }
            Harness.click(reason)
        }
    }

    private fun text(id: Int) = Harness.app.getString(id)

    /**
     * The userIds come back in the backend's order, so callers compare sets where the order isn't
     * fixed.
     */
    private fun blocked(): List<Long> = Backend.get("google-aki", "v1/account/block-users").getJSONArray("users")
        .let { users -> (0 until users.length()).map { users.getJSONObject(it).getLong("userId") } }

    @Test
    fun blockReportAndUnblockAUserFromTheirPage() {
        openAkisGroup()
        openUser("Ben", "Harbor fan")
        assertTrue(Harness.has("Guitar, tea and live shows."))

        choose("Block")
        Harness.waitFor(10_000) { Harness.has(text(R.string.L_USER_BLOCK_SUCCESS)) }
        // The seed already blocks 4, so blocking Ben adds 2.
        assertEquals(setOf(2L, 4L), blocked().toSet())

        // Blocked now, the menu offers unblock; the report goes with its reason.
        choose("Report", "Harassment")
        Harness.waitFor(10_000) { Harness.has(text(R.string.L_SEND_USER_REPORT_COMPLETELY)) }
        val report = SmashBackend.kept()["reports"] as List<*>
        // Ben is target 2, Harassment gives reasonId 2, and Aki is 1.
        assertEquals(listOf(mapOf("kind" to "user", "target" to 2L, "reasonId" to 2L, "by" to 1L)), report)

        choose("Unblock")
        Harness.waitFor(10_000) { Harness.has(text(R.string.L_USER_REMOVE_BLOCK_SUCCESS)) }
        // Only Ben's entry is removed; the seeded block stays.
        assertEquals(listOf(4L), blocked())
    }

    @Test
    fun aBlockedUsersMenuOffersUnblockInsteadOfBlock() {
        openAkisGroup()
        openUser("Dai", "Loud")
        Harness.tap(more())
        Harness.waitFor { Harness.has("Unblock") && Harness.has("Report") }
        assertFalse(Harness.has("Block"))
    }
}
