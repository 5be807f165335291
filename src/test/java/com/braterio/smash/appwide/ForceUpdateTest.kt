/*
 * Checks the force-update prompt in two ways. The first runs end to end through Harness: launch
 * the app, move it to the background, raise the Remote Config value and bring it back to the
 * foreground. The second runs MainViewModel's check directly over a table of console values. That
 * check gets a ConfigSource that answers only force_update_version_code, and every other
 * collaborator is a proxy that throws, so the check may touch nothing else.
 */
package com.braterio.smash.appwide

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.api.ApiService
import app.data.repository.AppRemoteDataSource
import app.data.repository.DefaultAppRepository
import app.data.repository.JaltaTraRepository
import app.data.repository.MessageRepository
import app.data.repository.ReportRepository
import app.data.repository.UserRepository
import app.feature.dialog.ForceUpdateDialogFragment
import app.main.MainViewModel
import app.remoteconfig.ConfigSource
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.testing.Harness
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.lang.reflect.Proxy

/** A4: the force-update prompt on each return to the foreground (D4). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    @Test
    fun aVersionAboveTheAppsOnReturnToTheForegroundShowsTheUndismissableDialogThatOpensTheStore() {
        // The console holds a version the app has already reached: nothing shows.
        Harness.launch(session = true) { consoleVersion(10110) }
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("Lives") }
        // The pause lets a check that would show the dialog finish before its absence is asserted.
        Harness.idle(1500)
        assertFalse(Harness.has(DESCRIPTION))

        // While the app is in the background, the console raises the version above the app's.
        Harness.background()
        // Only the check run on the return to the foreground can pick up this value, so it is set
        // while the app is in the background.
        consoleVersion(10112)
        Harness.foreground()
        Harness.waitFor(15000) { Harness.has(DESCRIPTION) }

        // Back and a tap outside leave it standing.
        val dialog = ((Harness.current as FragmentActivity).supportFragmentManager
            .findFragmentByTag(ForceUpdateDialogFragment::class.java.name) as DialogFragment).requireDialog()
        dialog.onBackPressed()
        Harness.idle(300)
        assertTrue(Harness.has(DESCRIPTION))

        Harness.click("OK")
        // The store intent is the last one the app sent out of itself; it must target the Play
        // Store app with the details page for the app's id.
        val store = Harness.outside.last()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.braterio.smash", store.dataString)
    }

    @Test
    fun onlyAVersionAboveTheAppsForcesTheUpdate() {
        Harness.prepareHost()
        // Each pair is a console value and whether it must force the update. The cut falls between
        // 10111 and 10112, and 0 is also what consoleHolding answers for any other key.
        for ((console, forced) in listOf(0L to false, 10110L to false, 10111L to false, 10112L to true, 20000L to true)) {
            val model = MainViewModel(none(), none(), DefaultAppRepository(none<ApiService>(), consoleHolding(console)), none(), none(), none())
            var shown: MainViewModel.ForceUpdateModel? = null
            model.forceUpdateModel.observeForever { shown = it }
            model.checkForceUpdate()
            // Runs the main-thread work the check posted, so the observed value is set before the
            // assertion; shown!! throws if nothing was posted.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("console $console", forced, shown!!.shouldForceUpdate)
        }
    }

    private fun consoleVersion(code: Long) {
        // Remote Config's server can't be reached here: the value stands as the library's default,
        // as the console would hand it out.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("force_update_version_code" to code))
    }

    private fun consoleHolding(code: Long) = object : ConfigSource {
        override fun getLong(key: String) = if (key == "force_update_version_code") code else 0L
        override suspend fun fetchLong(key: String) = getLong(key)
    }

    /**
     * A JDK dynamic proxy, so T must be an interface; any call on it fails the test and names the
     * method called.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("not part of the version check: ${m.name}")
    } as T

    companion object {
        const val DESCRIPTION = "A new version of the app is available. Please update to keep using it."
    }
}
