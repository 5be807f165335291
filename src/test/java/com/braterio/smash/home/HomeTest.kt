/*
 * Tests of Home after a signed-in launch: pull to refresh, the live preview, cells that open a
 * live's info or a channel, the screens that open when a viewer activity reports a choice, and the
 * 5G-limited channel. Each test goes through Screen and Harness like a user, and the 5G tests also
 * fake a cellular connection and the phone permission with Robolectric shadows. The test that
 * changes the backend's my list undoes the change in a finally block.
 */
package com.braterio.smash.home

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.model.UserSummary
import com.braterio.smash.testing.Harness
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTelephonyManager

/** Home from the launcher: its sections and pull to refresh, the live preview, the 5G channel. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class HomeTest {

    @Test
    fun pullToRefreshShowsAChannelAddedToMyListElsewhere() {
        Screen.launchHome()
        // The row's count before the change, so the check below needs only one more entry and not
        // a fixed number.
        val before = Screen.cells("My list")
        try {
            // Adds Green Kitchen to my list through the backend as if from another device; Home
            // doesn't know until it reloads.
            assertEquals(200, Screen.backend("POST", "v1/channels/5/mylist"))
            Screen.drag(Screen.views().first { it is SwipeRefreshLayout }, 600f)
            // The row must grow by exactly one, for example from 2 cells to 3.
            Harness.waitFor(10000) { Screen.cells("My list") == before + 1 }
            // The newest entry comes first, and its cell opens that channel.
            Screen.tapCell("My list", 0)
            Harness.waitFor(10000) { Harness.has("Green Kitchen") && Harness.has("Cooking with what the garden gives.") }
        } finally {
            // Removes channel 5 again even after a failure, so later tests see the seeded list.
            Screen.backend("DELETE", "v1/channels/5/mylist")
        }
    }

    @Test
    fun tappingTheLivePreviewOpensTheLiveViewerOnThatLive() {
        Screen.launchHome()
        openLivePreview()
        // The extra defaults to 0 when missing, so a viewer opened without a live id fails here.
        assertEquals(301L, Harness.current.intent.getLongExtra("EXTRA_SELECTED_LIVE_ID", 0))
    }

    private fun openLivePreview() {
        // The preview is ready once its first live's title is shown.
        Harness.waitFor { Harness.has("Part 1: Opening") }
        val pager = Screen.byId("preview_view_pager").first()
        // Taps the first clickable shown view inside the preview pager, in view order.
        Harness.tap(Screen.views().first { it.isClickable && isInside(it, pager) })
        Harness.waitFor(10000) { Harness.current is LiveViewerActivity }
    }

    @Test
    fun cellsOpenTheLiveInfoAndTheChannelTheyShow() {
        Screen.launchHome()
        Harness.click("Harbor Countdown")
        Harness.waitFor(10000) { showsHarborCountdown() }
        Screen.back()
        Harness.waitFor(10000) { Harness.has("Lives") && Harness.has("My list") }
        // The second My list cell is Harbor Lights in the seeded data.
        Screen.tapCell("My list", 1)
        Harness.waitFor(10000) { Harness.has("Harbor Lights") && Harness.has("Music from the harbor town, live and on demand.") }
    }

    @Test
    fun whatAViewerReturnsOpensOnHome() {
        Screen.launchHome()
        // The live viewer names a live info.
        openLivePreview()
        (Harness.current as LiveViewerActivity).onSeriesFollowed(202)
        Harness.waitFor(10000) { Harness.current is MainActivity && showsHarborCountdown() }
        Screen.back()
        Harness.waitFor(10000) { Harness.has("New episodes") }
        // The episode viewer names a channel.
        Harness.click("Session 2: Gulls")
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        (Harness.current as EpisodeViewerActivity).onChannelUnfollowed(2)
        Harness.waitFor(10000) { Harness.current is MainActivity && Harness.has("Music from the harbor town, live and on demand.") }
        Screen.back()
        Harness.waitFor(10000) { Harness.has("New episodes") }
        // The episode viewer names a user.
        Screen.pause()
        Harness.click("Session 2: Gulls")
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        (Harness.current as EpisodeViewerActivity).onUserSelected(UserSummary(2, "Ben", ""))
        Harness.waitFor(10000) { Harness.current is MainActivity && Harness.has("Harbor fan") }
    }

    @Test
    fun whatAViewerReturnsOpensInTheMyPageTab() {
        Screen.launchHome()
        Harness.click("My page")
        Screen.openMyListTab()
        Harness.waitFor(10000) { Harness.has("Sunrise Studio") }
        // Sunrise Studio, then a free episode of it.
        Harness.click("Sunrise Studio")
        Harness.waitFor(10000) { Harness.has("Sunrise Studio") && Harness.has("The Alarm Clock") }
        // A free episode, so the tap opens the viewer with no promotion or gate in between.
        Harness.click("The Alarm Clock")
        Harness.waitFor(10000) { Harness.current is EpisodeViewerActivity }
        (Harness.current as EpisodeViewerActivity).onUserSelected(UserSummary(2, "Ben", ""))
        Harness.waitFor(10000) { Harness.current is MainActivity && Harness.has("Harbor fan") }
        // The user page opens with the My page tab still selected, not on Home.
        assertEquals(R.id.nav_my_page, (Harness.current as MainActivity).binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun onAu5gWithThePhonePermissionHomeOffersTheLimitedChannel() {
        // The phone-state permission is granted at launch, so Home can read the network type
        // without asking.
        Screen.launchHome5G(grant = true)
        connect5G()
        // Up to 15 seconds, since the offer only shows after the network change has been handled.
        Harness.waitFor(15000) { Harness.has("Watch the 5G channel") }
        Harness.click("Watch the 5G channel")
        Harness.waitFor(10000) { Harness.has("Green Kitchen") }
    }

    @Test
    fun withoutThePhonePermissionHomeAsksForItAndExplainsWhenRefused() {
        Screen.launchHome5G(grant = false)
        // Waits for the activity to ask for a permission at all, before reading the request.
        Harness.waitFor(15000) { shadowOf(Harness.current).lastRequestedPermission != null }
        val request = shadowOf(Harness.current).lastRequestedPermission
        assertTrue(Manifest.permission.READ_PHONE_STATE in request.requestedPermissions)
        // The user refuses; the system would now show a rationale.
        shadowOf(Harness.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        // -1 is PackageManager.PERMISSION_DENIED, so this delivers the user's refusal to the
        // activity's own handler.
        Harness.current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        Harness.waitFor { Harness.has(Harness.app.getString(com.braterio.smash.R.string.L_DETECT_5G_PERMISSION_EXPLAIN_MESSAGE)) }
    }

    /** The live info of Harbor Countdown: its live and its channel. */
    private fun showsHarborCountdown() = Harness.has("About this live") && Harness.has("Countdown") && Harness.has("Harbor Lights")

    /**
     * True when parent is the view itself or any of its ancestors; the comparison is by identity
     * and ends at the root.
     */
    private fun isInside(view: android.view.View, parent: android.view.View): Boolean {
        var v: android.view.View? = view
        while (v != null) {
            if (v === parent) return true
            v = v.parent as? android.view.View
        }
        return false
    }

    /** The device moves onto a cellular network that the system shows as 5G (NR non-standalone). */
    private fun connect5G() {
        // Makes the active network cellular with internet and validated capabilities.
        val connectivity = Harness.app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val telephony = Harness.app.getSystemService(TelephonyManager::class.java)!!
        // An LTE network with the NR non-standalone override is how the system reports 5G NSA.
        shadowOf(telephony).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))
        // Lets the main looper deliver the network and display-info callbacks before the test goes
        // on.
        Harness.idle(200)
    }

    /**
     * An extension on Screen, so the 5G tests start Home in the same way that Screen.launchHome
     * does.
     */
    private fun Screen.launchHome5G(grant: Boolean) {
        Harness.launch(session = true) {
            // The limited au 5G channel as the Remote Config console would set it (its server
            // can't be reached here, so the value stands as the library's default).
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("limited_access_channel_id_for_5g" to 5L))
            if (grant) shadowOf(Harness.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        }
        // Waits for Home's Lives section, the same sign of a finished launch that
        // Screen.launchHome uses.
        Harness.waitFor(30000) { Harness.has("Lives") }
    }
}
