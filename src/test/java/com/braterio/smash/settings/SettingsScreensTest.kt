package com.braterio.smash.settings

import android.content.Intent
import android.widget.CheckBox
import app.content.model.ImageQuality
import com.braterio.smash.R
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.settings.SettingsSteps.back
import com.braterio.smash.settings.SettingsSteps.openSettings
import com.braterio.smash.settings.SettingsSteps.row
import com.braterio.smash.settings.SettingsSteps.text
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.WebViewHost
import app.common2.pickStreamUrl
import app.content.model.LiveStreamingUrl
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The settings rows that show or open something: image quality, licences, store, linked accounts, plan. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /** The check box on the row that shows title. */
    private fun checked(title: String): Boolean {
        // Takes the title view's direct parent as the row, and reads the single CheckBox among
        // that row's direct children; a check box nested deeper is not found.
        var row = Harness.find(title).parent as android.view.ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<CheckBox>().single().isChecked
    }

    @Test
    fun s1ImageQualityShowsTheCurrentOneAndKeepsTheChoice() {
        openSettings()
        row(text(R.string.L_IMAGE_QUALITY))
        Harness.waitFor { Harness.has(text(R.string.L_IMAGE_QUALITY_LOW)) }
        val qualities = ImageQuality.values().map { text(it.titleRes) }
        // The quality titles must appear on screen in the order of ImageQuality.values(); all
        // other texts are filtered out first.
        assertEquals(qualities, Harness.texts().filter { it in qualities })
        // AUTO is the quality checked before any choice.
        assertTrue(checked(text(R.string.L_IMAGE_QUALITY_AUTO)))

        Harness.click(text(R.string.L_IMAGE_QUALITY_LOW))
        Harness.waitFor { checked(text(R.string.L_IMAGE_QUALITY_LOW)) }
        assertFalse(checked(text(R.string.L_IMAGE_QUALITY_AUTO)))
        // The choice is stored at once, before the screen is left.
        assertEquals(ImageQuality.LOW, SettingsPref.imageQuality)

        back()
        // After back and reopening, HIGH replaces LOW, so only one box is checked at a time.
        row(text(R.string.L_IMAGE_QUALITY))
        Harness.waitFor { Harness.has(text(R.string.L_IMAGE_QUALITY_HIGH)) }
        Harness.click(text(R.string.L_IMAGE_QUALITY_HIGH))
        Harness.waitFor { checked(text(R.string.L_IMAGE_QUALITY_HIGH)) }
        assertFalse(checked(text(R.string.L_IMAGE_QUALITY_LOW)))
        assertEquals(ImageQuality.HIGH, SettingsPref.instance.imageQuality)
        // What the players read: the stream of the quality chosen.
        val streams = listOf(LiveStreamingUrl(ImageQuality.AUTO, "auto.m3u8"), LiveStreamingUrl(ImageQuality.HIGH, "high.m3u8"))
        // With HIGH stored, pickStreamUrl returns the HIGH entry's URL, although the list also
        // holds an AUTO entry.
        assertEquals("high.m3u8", pickStreamUrl(streams))
    }

    @Test
    fun s9CopyrightLicenceNumbersAndS10OpenSourceLicences() {
        openSettings()
        row(text(R.string.L_LICENSE))
        Harness.waitFor { Harness.has(text(R.string.L_COPYRIGHT_LICENSE)) }
        Harness.click(text(R.string.L_COPYRIGHT_LICENSE))
        Harness.waitFor { Harness.has("JASRAC") }
        // The four texts from the first label on: a label, its numbers joined by a newline, a
        // second label and its number.
        assertEquals(listOf("JASRAC", "9024123001Y45037\n9024123002Y31015", "NexTone", "ID000012345"),
            Harness.texts().dropWhile { it != "JASRAC" }.take(4))

        back()
        Harness.waitFor { Harness.has(text(R.string.L_OSS_LICENSE)) }
        Harness.click(text(R.string.L_OSS_LICENSE))
        // The open-source list is a separate activity; the wait also needs its rows to have drawn
        // some text.
        Harness.waitFor { Harness.current is OssLicensesMenuActivity && Harness.texts().isNotEmpty() }
        assertEquals(text(R.string.L_OSS_LICENSE), Harness.current.title)
        // The list starts at androidx.activity; the user scrolls down to the navigation library's row.
        val list = Harness.find(Harness.texts().first { it.startsWith("androidx.activity:") }).parent as android.widget.ListView
        // The target is found by scanning the adapter, not the shown rows, because it may be off
        // screen; setSelection then jumps to it.
        list.setSelection((0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith("androidx.navigation:") })
        Harness.waitFor { Harness.texts().any { it.startsWith("androidx.navigation:") } }
    }

    @Test
    fun s11RateTheAppSendsTheStoresDetailsIntent() {
        openSettings()
        row(text(R.string.L_SUPPORT_SMASH))
        // Lets the store intent leave the app; Harness.outside must then hold exactly one intent.
        Harness.idle(100)
        val intent = Harness.outside.single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.android.vending", intent.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=" + Harness.app.packageName, intent.dataString)
    }

    @Test
    fun s12LinkedAccountsShowTheConnectedOnes() {
        openSettings()
        row(text(R.string.L_ACCOUNT_LINK))
        Harness.waitFor { Harness.has("Apple") }
        // From the first email on, each linked account shows its email and then its provider.
        assertEquals(listOf("aki@mail.example", "Google", "aki@relay.example", "Apple"),
            Harness.texts().dropWhile { it != "aki@mail.example" }.take(4))

        // The second user has only a Google link, so no Apple row shows.
        openSettings("google-ben")
        row(text(R.string.L_ACCOUNT_LINK))
        Harness.waitFor { Harness.has("Google") }
        assertTrue(Harness.has("ben@mail.example"))
        assertFalse(Harness.has("Apple"))
    }

    @Test
    fun s13MyPlanIsFreeForAkiAndPaidForBenWhosePlanPageAndFaqOpen() {
        openSettings()
        row(text(R.string.L_SUBSCRIPTION_PLAN))
        Harness.waitFor { Harness.has(text(R.string.L_SUBSCRIPTION_PLAN_FREE_PLAN)) }
        // A free plan shows no payment method row.
        assertFalse(Harness.has(text(R.string.L_SUBSCRIPTION_PLAN_PAYMENT_METHOD)))

        openSettings("google-ben")
        row(text(R.string.L_SUBSCRIPTION_PLAN))
        Harness.waitFor { Harness.has("Smash Premium (monthly)") }
        assertFalse(Harness.has(text(R.string.L_SUBSCRIPTION_PLAN_FREE_PLAN)))
        // A paid plan shows its store and its renewal text instead of the free label.
        assertTrue(Harness.texts().containsAll(listOf("Google Play", "Renews every month until cancelled.")))
        Harness.click("Manage on Google Play")
        Harness.idle(100)
        val plan = Harness.outside.single()
        assertEquals(Intent.ACTION_VIEW, plan.action)
        // Manage opens the store's subscriptions page, not the app's own page.
        assertEquals("https://play.google.com/store/account/subscriptions", plan.dataString)

        Harness.click(text(R.string.L_SUBSCRIPTION_PLAN_FAQ))
        // The FAQ screen is open once its title is the first text shown.
        Harness.waitFor { Harness.texts().firstOrNull() == text(R.string.L_FAQ) }
        // The web view's last load must be the help category page under the backend's base URL.
        assertEquals(Harness.baseUrl + "hc/ja/categories/900000386926", WebViewHost.load().url)
    }
}
