/*
 * Drives the live viewer's member sheets under Robolectric and checks both the screen and the
 * backend's records. Each test signs in as one seeded uid, opens live 301 and joins Ben's group
 * viewing 801 through LiveSteps. A second uid then posts or blocks straight at the backend through
 * asUser, as another device would. Reports are read from the backend's kept map, and blocks from
 * the block-users and group users endpoints. The backend is reset around every test, so one test's
 * blocks and reports do not reach the next.
 */
package com.braterio.smash.live

import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.live.LiveSteps.asUser
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * L13: a member's detail from a comment or the members watching; reporting a comment or a user,
 * blocking (the owner from the group, a member with the account's block) and unblocking. Aki and
 * Dai have joined Ben's group viewing; Aki has blocked Dai.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveUsersTest {

    /**
     * Runs before each test, so every test starts from a backend that holds Ben's group viewing
     * and Aki's block of Dai.
     */
    @Before
    fun fresh() = LiveSteps.freshBackendWithBensGroup()

    /**
     * Resets the backend after each test, so blocks and reports made here are not seen by later
     * tests.
     */
    @After fun reset() = LiveSteps.freshBackend()

    /**
     * Posts a comment as uid straight to group viewing 801 on live 301, outside the app. The
     * blocked-member test expects a post that is turned away to throw.
     */
    private fun post(uid: String, text: String) =
        asUser(uid, "POST", "v1/live-gv/801/comments", mapOf("liveId" to "301", "text" to text))

    /**
     * Matching is by substring of the printed entries, so an expectation must give the fields in
     * their kept order, e.g. kind=user, target=2, reasonId=2, by=1.
     */
    private fun reports() = SmashBackend.kept()["reports"].toString()

    /**
     * Resolves the text from the app's resources, so assertions follow the app's wording.
     */
    private fun string(id: Int) = Harness.app.getString(id)

    @Test
    fun aCommentAndAUserAreReportedWithAReason() {
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")
        // Waits for Ben's seeded comment, so the comment stream is live before any author is
        // tapped.
        Harness.waitFor(20000) { Harness.has("Hi Ben") }

        // Chika's comment: her detail, reported for spam.
        LiveSteps.tapAuthorOf("Hi Ben")
        // The author sheet counts as ready only once both the name and its More button show.
        Harness.waitFor(10000) { Harness.has("Chika") && Harness.has(string(R.string.L_MORE)) }
        Harness.click(string(R.string.L_MORE))
        Harness.waitFor(10000) { Harness.has(string(R.string.L_REPORT_USER)) }
        Harness.click(string(R.string.L_REPORT_USER))
        Harness.waitFor(10000) { Harness.has("Spam") }
        Harness.click("Spam")
        // A report raised from a comment is kept as kind=liveComment. The sheet's completion text
        // must show as well.
        Harness.waitFor(10000) { reports().contains("kind=liveComment") && Harness.has(string(R.string.L_REPORT_COMPLETELY)) }
        // Spam is expected to be sent as reasonId=1.
        assertTrue(reports(), reports().contains("reasonId=1"))

        // Ben, from the members watching: reported as a user for harassment.
        LiveSteps.dismissSheets()
        Harness.click("Members")
        Harness.waitFor(10000) { Harness.has("All members") && LiveSteps.showRow("Ben") }
        Harness.click("Ben")
        Harness.waitFor(10000) { Harness.has(string(R.string.L_MORE)) }
        Harness.click(string(R.string.L_MORE))
        Harness.waitFor(10000) { Harness.has(string(R.string.L_REPORT_USER)) }
        Harness.click(string(R.string.L_REPORT_USER))
        Harness.waitFor(10000) { Harness.has("Harassment") }
        Harness.click("Harassment")
        // Raised from the members list, the report is of kind user: target 2 is Ben, reasonId 2 is
        // Harassment, and by 1 is Aki.
        Harness.waitFor(10000) { reports().contains("kind=user, target=2, reasonId=2, by=1") }
    }

    @Test
    fun theSheetsCloseWhenTheScreenIsRecreated() {
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")
        Harness.waitFor(20000) { Harness.has("Hi Ben") }
        // A sheet the system recreates comes back without the actions its host gave its buttons,
        // so it closes: a user's detail, the group viewings, the members.
        fun recreatedWithout(text: String) {
            // Recreates the activity, then idles 2 s so a restored sheet would have time to appear
            // before its absence is asserted. The failure message lists the texts on screen.
            Harness.recreate()
            Harness.idle(2000)
            assertFalse(Harness.texts().toString(), Harness.has(text))
        }
        LiveSteps.tapAuthorOf("Hi Ben")
        Harness.waitFor(10000) { Harness.has("Chika") && Harness.has(string(R.string.L_MORE)) }
        recreatedWithout(string(R.string.L_MORE))
        Harness.waitFor(20000) { Harness.has("Groups") }
        Harness.click("Groups")
        Harness.waitFor(20000) { Harness.has("Join") }
        recreatedWithout("Join")
        Harness.waitFor(20000) { Harness.has("Groups") }
        // Members shows only within a group viewing, so the group is joined again before the
        // members sheet is tested.
        LiveSteps.joinGroup("Ben")
        Harness.click("Members")
        Harness.waitFor(10000) { Harness.has("All members") }
        recreatedWithout("All members")
    }

    @Test
    fun aBlockedMemberIsUnblockedFromTheMembersAndHisCommentsShowAgain() {
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")
        Harness.waitFor(20000) { Harness.has("Hi Ben") }
        // Dai, whom Aki blocked: unblocked, and his comments show again.
        Harness.click("Members")
        // Dai is seeded as blocked by Aki, so his detail shows the blocked label and More offers
        // unblock.
        Harness.waitFor(10000) { Harness.has("All members") && LiveSteps.showRow("Dai") }
        Harness.click("Dai")
        Harness.waitFor(10000) { Harness.has(string(R.string.L_BLOCKED_USER)) && Harness.has(string(R.string.L_MORE)) }
        Harness.click(string(R.string.L_MORE))
        Harness.waitFor(10000) { Harness.has(string(R.string.L_UNBLOCK_USER)) }
        Harness.click(string(R.string.L_UNBLOCK_USER))
        Harness.waitFor(10000) { Harness.has(string(R.string.L_USER_REMOVE_BLOCK_SUCCESS)) }
        // Checks the backend too, not only the success text: Aki's block list must no longer name
        // Dai.
        assertFalse(asUser("google-aki", "GET", "v1/account/block-users").contains("\"nickname\":\"Dai\""))
        post("google-dai", "Dai is back")
        // Dai's new comment showing proves that Aki's viewer shows his comments again.
        Harness.waitFor(20000) { Harness.has("Dai is back") }
    }

    /** uid comments text; its author is blocked from the comment's user sheet. */
    private fun blockAuthorOfComment(uid: String, text: String) {
        // Posts as uid first, so there is a fresh comment whose author can be tapped.
        post(uid, text)
        Harness.waitFor(20000) { Harness.has(text) }
        LiveSteps.tapAuthorOf(text)
        Harness.waitFor(10000) { Harness.has(string(R.string.L_MORE)) }
        Harness.click(string(R.string.L_MORE))
        Harness.waitFor(10000) { Harness.has(string(R.string.L_BLOCK_USER)) }
        Harness.click(string(R.string.L_BLOCK_USER))
        // Ends at the success text; callers check the backend's result themselves.
        Harness.waitFor(10000) { Harness.has(string(R.string.L_USER_BLOCK_SUCCESS)) }
    }

    @Test
    fun theOwnerBlocksAMemberWhoseCommentsStop() {
        LiveSteps.openLive("google-ben")
        LiveSteps.joinGroup("Ben")
        // Waits until Dai has joined and the viewer listens on gv-801, so Dai's comment arrives
        // while Ben watches.
        Harness.waitFor(20000) { Harness.has("Dai joined") && LiveSteps.listening("gv-801") }
        Harness.idle(500)
        blockAuthorOfComment("google-dai", "Dai was here")
        // The owner's block takes Dai off group 801's members, read as one page of up to 50.
        assertFalse(asUser("google-ben", "GET", "v1/live-gv/801/users?size=50").contains("\"nickname\":\"Dai\""))
        // Dai can no longer join or comment.
        assertTrue(runCatching { post("google-dai", "Let me back") }.isFailure)
    }

    @Test
    fun aMemberBlocksAnotherMemberWithTheAccountsBlock() {
        LiveSteps.openLive("google-dai")
        LiveSteps.joinGroup("Ben")
        Harness.waitFor(20000) { Harness.has("Hi Ben") && LiveSteps.listening("gv-801") }
        Harness.idle(500)
        blockAuthorOfComment("google-aki", "Aki was here")
        // A member's block is the account's block, so Aki shows up in Dai's own block list.
        assertTrue(asUser("google-dai", "GET", "v1/account/block-users").contains("\"nickname\":\"Aki\""))
    }

    @Test
    fun aMemberTheOwnerBlocksWatchesOnWithoutTheGroup() {
        LiveSteps.openLive("google-dai")
        LiveSteps.joinGroup("Ben")
        Harness.waitFor(20000) { Harness.has("Hi Ben") && LiveSteps.listening("gv-801") }
        // Ben blocks user 4, Dai, who is the viewer here, straight at the backend.
        asUser("google-ben", "POST", "v1/live-gv/801/block", mapOf("blockedUserId" to "4"))
        // The viewer leaves the group by itself: Members and the group's comment go, while the
        // live stays on air.
        Harness.waitFor(20000) { !Harness.has("Members") && !Harness.has("Hi Ben") && Harness.has("On air") }
    }

    @Test
    fun aMembersProfileOpensOnMain() {
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")
        Harness.click("Members")
        Harness.waitFor(10000) { Harness.has("All members") && LiveSteps.showRow("Ben") }
        Harness.click("Ben")
        Harness.waitFor(10000) { Harness.has("View profile") }
        Harness.click("View profile")
        // View profile leaves the viewer; the step passes only once MainActivity is current and
        // shows Ben's seeded bio.
        Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has("Guitar, tea and live shows.") }
    }
}
