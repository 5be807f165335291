package com.braterio.smash.appwide

import android.database.sqlite.SQLiteDatabase
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.pref.UserPref
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.PlayServicesRegistration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A5: the account work a kept session starts with (B5 report reasons, promotion messages, account init, subscription, B2 push token). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StartUpWorkTest {

    @Test
    fun aKeptSessionCachesReasonsAndMessagesByItsSubscriptionAndInitialisesTheAccount() {
        Harness.launch(session = true, uid = "google-aki", prepare = { PlayServicesRegistration.install() })
        Harness.waitFor(60000) { Harness.current is MainActivity }
        // Play services' token for this installation reaches the backend through the push token worker.
        Harness.waitFor(20000) { pushTokens()[1L] != null }
        assertTrue(pushTokens()[1L]!!.all { it in PlayServicesRegistration.issued })
        Harness.waitFor(10000) { UserPref.isRegisterPushToken }
        // The account is initialised from the backend's profile and notification settings.
        Harness.waitFor(10000) { UserPref.isInitializedAccount }
        assertEquals(1L, UserPref.userId)
        // Unpaid: the report reasons and the promotion messages are in the cache.
        Harness.waitFor(10000) { count("report_reason") > 0 && count("message") > 0 }
        assertFalse(UserPref.isPaidMember)

        // A paid member starts on the same device: the subscription is refreshed and the
        // promotion messages are cleared.
        Harness.launch(session = true, uid = "google-ben")
        Harness.waitFor(60000) { Harness.current is MainActivity && UserPref.isPaidMember }
        Harness.waitFor(10000) { count("message") == 0 }
        assertTrue(count("report_reason") > 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun pushTokens() = SmashBackend.kept()["pushTokens"] as Map<Long, List<String>>

    private fun count(table: String): Int {
        val file = Harness.app.getDatabasePath("smash.db")
        if (!file.exists()) return 0
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            return try {
                db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
            } catch (e: RuntimeException) {
                0
            }
        }
    }
}
