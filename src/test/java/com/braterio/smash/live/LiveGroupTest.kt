package com.braterio.smash.live

import android.content.ClipboardManager
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LiveGroupViewingTutorialDialogFragment
import com.braterio.smash.live.LiveSteps.asUser
import com.braterio.smash.pref.UserPref
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Connectivity
import com.braterio.smash.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * L10 group members, leave and switch; L11 create a group viewing and invite; L12 the
 * group-viewing tutorial. Aki and Dai have joined Ben's group viewing of Sunrise Live Night.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveGroupTest {

    @Before
    fun fresh() = LiveSteps.freshBackendWithBensGroup()

    @After fun reset() = LiveSteps.freshBackend()

    private fun online() = asUser("google-ben", "GET", "v1/live-gv/801/online-users")

    @Test
    fun theMembersSheetShowsWhoIsOnlineAndLeavingFromAllMembersClosesTheViewer() {
        // Both are offline until their devices say otherwise.
        asUser("google-aki", "POST", "v1/live-gv/801/leave")
        asUser("google-dai", "POST", "v1/live-gv/801/leave")
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")
        // The page's minute tick has the online worker report Aki's device as watching.
        LiveSteps.later(61)
        Harness.waitFor(20000) { Connectivity.online(); online().contains("\"nickname\":\"Aki\"") }

        Harness.click("Members")
        Harness.waitFor(10000) { LiveSteps.rows().flatten().containsAll(listOf("Aki", "Ben")) }
        assertFalse(LiveSteps.rows().flatten().contains("Dai"))
        // Dai comes online; the sheet asks again a minute later.
        asUser("google-dai", "POST", "v1/live-gv/801/online")
        LiveSteps.later(61)
        Harness.waitFor(10000) { LiveSteps.rows().flatten().contains("Dai") }

        Harness.click("All members")
        Harness.waitFor(10000) { LiveSteps.rows().flatten().containsAll(listOf("Aki", "Ben", "Chika")) && Harness.has("Leave") }
        Harness.click("Leave")
        Harness.waitFor(10000) { Harness.has(Harness.app.getString(R.string.L_LEAVE_LIVE_GROUP_VIEWING_TITLE)) }
        LiveSteps.clickTop(Harness.app.getString(R.string.L_LEAVE))
        // Aki is no longer a member, and the viewer closes.
        Harness.waitFor(20000) { !asUser("google-ben", "GET", "v1/live-gv/801/users?size=50").contains("\"nickname\":\"Aki\"") }
        Harness.waitFor(20000) { Harness.current is MainActivity }
    }

    @Test
    fun theMembersRowsShowTheirLabelAndButtonForTheOwnerAndForAMember() {
        // As the owner and as a member.
        for ((uid, me) in listOf("google-ben" to "Ben", "google-aki" to "Aki")) {
            LiveSteps.openLive(uid)
            LiveSteps.joinGroup("Ben")
            // Those watching now: each row is labelled so; one's own row alone has the button that
            // leaves the group viewing.
            Harness.click("Members")
            val watching = Harness.app.getString(R.string.L_GROUP_VIEWING_WATCHING)
            fun row(name: String, vararg label: String) = listOf(*label, name) + listOfNotNull("Leave".takeIf { name == me })
            Harness.waitFor(10000) { LiveSteps.rows().sortedBy { it[1] } == listOf("Aki", "Ben", "Dai").map { row(it, watching) } }
            // Every member, with no label.
            Harness.click("All members")
            Harness.waitFor(10000) { LiveSteps.rows().sortedBy { it[0] } == listOf("Aki", "Ben", "Chika", "Dai").map { row(it) } }
            LiveSteps.dismissSheets()
            // Signed out: the account's preferences are cleared, as the app's sign-out does.
            UserPref.clear()
        }
    }

    @Test
    fun theTutorialRowStartsAGroupViewingWhoseInviteIsCopiedAndTheViewerSwitchesBetweenGroups() {
        LiveSteps.openLive("google-aki")
        Harness.click("Groups")
        Harness.waitFor(20000) { Harness.has("Start a group viewing") }
        Harness.click("Start a group viewing")
        // The tutorial dialog: closing it does nothing more.
        Harness.waitFor(10000) { LiveSteps.sheet<LiveGroupViewingTutorialDialogFragment>() != null }
        LiveSteps.clickTop("Close")
        Harness.waitFor(10000) { LiveSteps.sheet<LiveGroupViewingTutorialDialogFragment>() == null }
        assertFalse(asUser("google-aki", "GET", "v1/live-info/201/live-gv").contains("\"ownerNickname\":\"Aki\""))

        Harness.click("Groups")
        Harness.waitFor(20000) { Harness.has("Start a group viewing") }
        Harness.click("Start a group viewing")
        Harness.waitFor(10000) { LiveSteps.sheet<LiveGroupViewingTutorialDialogFragment>() != null }
        // Confirming starts Aki's own group viewing and offers its invite.
        LiveSteps.clickTop("Start a group viewing")
        Harness.waitFor(20000) {
            Harness.has("X") && Harness.has("LINE") && Harness.has("Copy") &&
                asUser("google-aki", "GET", "v1/live-info/201/live-gv").contains("\"ownerNickname\":\"Aki\"")
        }
        // The sheet has the created group viewing's invite.
        Harness.waitFor(10000) { LiveSteps.sheet<GroupViewingAddUserBottomSheetDialogFragment>()?.pendingDismissValue?.isNotEmpty() == true }
        Harness.idle(500)
        LiveSteps.tapShareOption("Copy")
        val clip = Harness.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.startsWith("Watch Sunrise Live Night with me on Smash") && clip.contains("/share/live-gv/"))

        // The group list now has both; Aki switches into hers, then into Ben's.
        Harness.click("Groups")
        Harness.waitFor(20000) { Harness.texts().count { it == "Join" } == 2 }
        joinRow("Aki")
        Harness.waitFor(20000) { Harness.has("Members") && Harness.has("Aki started a group viewing") }
        Harness.click("Groups")
        Harness.waitFor(20000) { Harness.texts().count { it == "Join" } == 1 }
        joinRow("Ben")
        Harness.waitFor(20000) { Harness.has("Hi Ben") && !Harness.has("Aki started a group viewing") }
    }

    @Test
    fun aLiveInfoThatHasFinishedCantHaveAGroupViewingAndSaysSo() {
        LiveSteps.openLive("google-aki")
        Harness.waitFor(20000) { LiveSteps.listening("live-301") }
        // The night is over: every live of the live info has ended.
        SmashBackend.passTime(Duration.ofHours(4))
        Harness.waitFor(20000) { Harness.has("Finished") }
        Harness.click("Groups")
        Harness.waitFor(20000) { Harness.has("Start a group viewing") }
        Harness.click("Start a group viewing")
        Harness.waitFor(10000) { LiveSteps.sheet<LiveGroupViewingTutorialDialogFragment>() != null }
        LiveSteps.clickTop("Start a group viewing")
        Harness.waitFor(20000) { Harness.has(Harness.app.getString(R.string.L_NOT_CREATE_GROUP_VIEWING_TITLE)) }
        assertEquals("{\"gvList\":[{\"id\":801", asUser("google-aki", "GET", "v1/live-info/201/live-gv").substring(0, 20))
    }

    /** Taps Join on the group list's row of owner's group. */
    private fun joinRow(owner: String) {
        val row = LiveSteps.views().first { it.isShown && (it as? android.widget.TextView)?.text?.startsWith("$owner's") == true }
        var parent = row.parent as android.view.View
        while (LiveSteps.views().none { it.isShown && (it as? android.widget.TextView)?.text == "Join" && LiveSteps.isIn(it, parent) }) parent = parent.parent as android.view.View
        Harness.tap(LiveSteps.views().first { it.isShown && (it as? android.widget.TextView)?.text == "Join" && LiveSteps.isIn(it, parent) })
    }
}
