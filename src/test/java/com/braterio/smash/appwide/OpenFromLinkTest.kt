package com.braterio.smash.appwide

import android.content.Intent
import android.net.Uri
import app.common2.DeepLink
import app.common2.DeepLinkKt
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.common.DeepLinkDispatcher
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.testing.Harness
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A7: the app opens from a link (deep link, dynamic link, notification tap), cold and while running. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class OpenFromLinkTest {

    @Test
    fun aChannelLinkOpensTheChannelAndADynamicLinkToALiveThenOpensItsViewer() {
        Harness.launch(session = true, intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/channels/2")))
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has("Music from the harbor town, live and on demand.") }

        // While the app runs, a dynamic link to a live opens (its deep link read from the intent).
        Harness.app.startActivity(dynamicLink("https://app.example/lives/301").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Harness.waitFor(60000) { Harness.current is LiveViewerActivity && Harness.has("Part 1: Opening") }
    }

    @Test
    fun aNotificationTapOpensTheLiveInfoAndADynamicLinkToAPickThenOpensThePickViewer() {
        val tap = Intent("com.braterio.smash.action.DEEPLINK").putExtra("link", "https://app.example/live-info/201")
        Harness.launch(session = true, intent = tap)
        Harness.waitFor(60000) { Harness.current is MainActivity && Harness.has("Sunrise Live Night") && Harness.has("Part 1: Opening") }

        Harness.app.startActivity(dynamicLink("https://app.example/picks/704").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Harness.waitFor(60000) { Harness.current is PickViewerActivity && Harness.has("Front row feeling") }
    }

    @Test
    fun eachLinkKindRoutesToItsPlace() {
        val cases = listOf(
            "https://app.example/channels/2" to DeepLink.ChannelRoute(2),
            "https://app.example/live-info/201" to DeepLink.LiveInfoRoute(201),
            "https://app.example/live-gv/harbor-ben-201" to DeepLink.Channel("harbor-ben-201"),
            "https://app.example/picks/704" to DeepLink.Pick(704),
            "https://app.example/lives/301" to DeepLink.Live(301, ""),
            "https://app.example/setting/notification" to DeepLink.None,
            // Mistakes lead nowhere: a doubled hyphen in an invite, an id past a Long, an unknown path.
            "https://app.example/live-gv/harbor--ben" to null,
            "https://app.example/live-gv/" to null,
            "https://app.example/channels/99999999999999999999" to null,
            "https://app.example/about" to null,
        )
        for ((link, expected) in cases) {
            var routed: DeepLink? = null
            DeepLinkKt.routeUri(Uri.parse(link)) { routed = DeepLinkDispatcher.toDeepLink(it) }
            assertEquals(link, expected, routed)
        }
    }

    /** The intent a dynamic link opens the app with, its link data as Play services hands it over. */
    private fun dynamicLink(deepLink: String) = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).also {
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData("https://smash.page.link/open", deepLink, 0, System.currentTimeMillis(), null, null),
            it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    }
}
