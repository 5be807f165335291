package com.braterio.smash.settings

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.work.WorkManager
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.settings.SettingsSteps.back
import com.braterio.smash.settings.SettingsSteps.call
import com.braterio.smash.settings.SettingsSteps.openSettings
import com.braterio.smash.settings.SettingsSteps.row
import com.braterio.smash.settings.SettingsSteps.session
import com.braterio.smash.settings.SettingsSteps.text
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** S2: the push notification switches follow the account's settings, and a change goes to the backend (B4). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val liveStart get() = text(R.string.L_NOTIFICATION_LIVE_START)
    private val news get() = text(R.string.L_NOTIFICATION_NEWS_TITLE)

    /** The switch on the row titled title. */
    private fun switchOf(title: String): CompoundButton {
        var view: View = Harness.find(title)
        while (true) {
            view = view.parent as View
            val found = all(view).filterIsInstance<CompoundButton>()
            if (found.isNotEmpty()) return found.single()
        }
    }

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /**
     * Waits until the app's updates have finished: each update's answer sets the switches again,
     * so a user's next tap comes after it.
     */
    private fun sent() = Harness.waitFor(10000) {
        WorkManager.getInstance(Harness.app).getWorkInfosByTag("UPDATE_NOTIFICATION_WORKER_TAG").get().all { it.state.isFinished }
    }

    /** The account's settings as the backend holds them. */
    private fun held(cookie: String): String = call("GET", "v1/account/notification", cookie).second

    @Test
    fun s2TheSwitchesShowTheAccountsSettingsAndAChangeIsSentAndSyncedBothWays() {
        val aki = session("google-aki")
        assertEquals("""{"liveStart":true,"liveGVJoin":true,"news":false}""", held(aki))
        try {
            openSettings()
            row(text(R.string.L_NOTIFICATION))
            Harness.waitFor { Harness.has(news) && !switchOf(news).isChecked }
            assertTrue(switchOf(liveStart).isChecked)
            assertFalse(SettingsPref.announcementsPushNotification)
            assertFalse(Harness.has(text(R.string.L_DEVICE_NOTIFICATION_OFF)))

            // The app to the backend: the worker sends the switches.
            Harness.click(news)
            Harness.waitFor { switchOf(news).isChecked }
            Harness.waitFor { held(aki) == """{"liveStart":true,"liveGVJoin":true,"news":true}""" }
            // A second after the first switch, as the app's tap throttle wants.
            sent()
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
            Harness.click(liveStart)
            Harness.waitFor(10000) { held(aki) == """{"liveStart":false,"liveGVJoin":true,"news":true}""" }

            // The backend to the app: set elsewhere, shown at the next visit and kept.
            call("PUT", "v1/account/notification", aki, mapOf("liveStart" to "true", "liveGVJoin" to "false", "news" to "false"))
            back()
            row(text(R.string.L_NOTIFICATION))
            Harness.waitFor { Harness.has(news) && !switchOf(news).isChecked && switchOf(liveStart).isChecked }
            assertFalse(SettingsPref.announcementsPushNotification)
            assertTrue(SettingsPref.liveStartPushNotification)
            // A switch sends the other settings as the backend last gave them.
            sent()
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
            Harness.click(news)
            Harness.waitFor(10000) { held(aki) == """{"liveStart":true,"liveGVJoin":false,"news":true}""" }
        } finally {
            call("PUT", "v1/account/notification", aki, mapOf("liveStart" to "true", "liveGVJoin" to "true", "news" to "false"))
        }
    }

    @Test
    fun a7TheNotificationPreferencesIntentOpensThemAndTellsWhenTheDeviceHasThemOff() {
        val manager = Harness.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        // As the system's notification settings send it: the app's activity that takes the category.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
            .setPackage(Harness.app.packageName)
        val target = Harness.app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.component = ComponentName(target.packageName, target.name)
        Harness.launch(session = true, intent = intent)
        Harness.waitFor(20000) { Harness.current is MainActivity && Harness.has(news) }
        assertTrue(Harness.has(text(R.string.L_DEVICE_NOTIFICATION_OFF)))
        Harness.waitFor { !switchOf(news).isChecked }
        assertTrue(switchOf(liveStart).isChecked)
    }
}
