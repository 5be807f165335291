/*
 * Robolectric tests that drive the live viewer's comment area as google-aki while other members
 * post through the backend with LiveSteps.asUser. Each test starts in the seeded group viewing and
 * reseeds afterwards. The first test checks which comments arrive over the socket, including after
 * the connection drops. The second test checks what the app posts, by reading the stored comments
 * back with comments().
 */
package com.braterio.smash.live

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
 * L3 group-viewing comments over the socket, L4 posting them. Aki watches Ben's group viewing of
 * Part 1 with Dai, whom Aki has blocked.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveCommentsTest {

    /**
     * Runs before each test, so every test starts inside the group viewing with its cached session
     * cookies cleared.
     */
    @Before
    fun fresh() = LiveSteps.freshBackendWithBensGroup()

    @After fun reset() = LiveSteps.freshBackend()

    /**
     * Posts as uid to group viewing 801 for live 301. asUser throws on an unsuccessful answer, so
     * a post the backend refuses fails the test.
     */
    private fun post(uid: String, text: String) =
        asUser(uid, "POST", "v1/live-gv/801/comments", mapOf("liveId" to "301", "text" to text))

    @Test
    fun membersCommentsArriveAsPostedExceptABlockedUsersAndAfterTheConnectionDrops() {
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")
        Harness.waitFor(20000) { Harness.has("Hi Ben") && Harness.has("Aki joined") }
        assertFalse(Harness.has("Dai joined"))

        post("google-ben", "Ben says hi")
        Harness.waitFor(20000) { Harness.has("Ben says hi") }
        post("google-dai", "Dai shouts")
        post("google-ben", "After Dai")
        // The later post arriving shows the blocked user's post had time to arrive too, so its
        // absence below comes from filtering and not from delay.
        Harness.waitFor(20000) { Harness.has("After Dai") }
        assertFalse(Harness.has("Dai shouts"))

        // Closes the backend's live sockets, then waits a second of real time so the next post
        // lands after the drop. It can only arrive once the app has reconnected, which is why the
        // wait is longer.
        SmashBackend.dropLiveConnections()
        Harness.idle(1000)
        post("google-ben", "After the drop")
        Harness.waitFor(30000) { Harness.has("After the drop") }
    }

    @Test
    fun aTypedOrQuickCommentIsPostedAndShownButOneWithAnNgWordIsRefused() {
        LiveSteps.openLive("google-aki")
        LiveSteps.joinGroup("Ben")

        LiveSteps.type("Hello from Aki")
        Harness.click("Send")
        // Passes only once the text is shown and no shown text field still holds text, so the
        // field must have been cleared after sending.
        Harness.waitFor(20000) { Harness.texts().contains("Hello from Aki") && !LiveSteps.views().any { it is android.widget.EditText && it.text.isNotEmpty() } }
        assertTrue(comments().contains("\"text\":\"Hello from Aki\""))

        Harness.click("Hello!")
        // The quick button itself reads Hello!, so a second copy on screen is the posted comment.
        Harness.waitFor(20000) { comments().contains("\"text\":\"Hello!\"") && Harness.texts().count { it == "Hello!" } >= 2 }

        LiveSteps.type("what an ngword")
        Harness.click("Send")
        Harness.waitFor(20000) { Harness.has("Your comment contains words that can't be posted.") }
        // The refused text never reached the stored comments.
        assertFalse(comments().contains("ngword"))
    }

    /**
     * The live's stored data, read as the owner, as raw JSON searched for comment texts.
     */
    private fun comments() = asUser("google-ben", "GET", "v1/live-gv/801/lives/301")
}
