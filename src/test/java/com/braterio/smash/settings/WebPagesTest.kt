package com.braterio.smash.settings

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braterio.smash.R
import com.braterio.smash.settings.SettingsSteps.back
import com.braterio.smash.settings.SettingsSteps.openSettings
import com.braterio.smash.settings.SettingsSteps.row
import com.braterio.smash.settings.SettingsSteps.swipeDown
import com.braterio.smash.settings.SettingsSteps.text
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.WebViewHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** W1, the in-app web pages, as Settings opens them: FAQ (S3), terms (S6), the commercial-transactions page (S7), privacy (S8). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun s3FaqOpensTheHelpCategoryReloadsOnSwipeAndBackGoesThroughItsHistoryThenOut() {
        openSettings()
        row(text(R.string.L_FAQ))
        // The web page screen is on top once its first visible text is the row's title, and only
        // then is its load read.
        Harness.waitFor { Harness.texts().firstOrNull() == text(R.string.L_FAQ) }
        val category = WebViewHost.load()
        assertEquals(Harness.baseUrl + "hc/ja/categories/900000386926", category.url)
        assertEquals(200, category.code)
        assertEquals("Help category 900000386926", category.title)

        // The article becomes a second entry in the WebView's history, and the first back below
        // depends on that entry.
        val article = WebViewHost.tapLink("Help article 900007132023")
        assertEquals(Harness.baseUrl + "hc/ja/articles/900007132023", article.url)
        assertEquals("Help article 900007132023", article.title)

        val webView = WebViewHost.webView()
        // The cast fails, and so fails the test, unless the WebView sits directly in a
        // SwipeRefreshLayout.
        val refresh = webView.parent as SwipeRefreshLayout
        swipeDown(refresh)
        // One swipe must give exactly one reload, after which the spinner is off and the article
        // is still shown.
        Harness.waitFor { shadowOf(webView).reloadInvocations == 1 }
        assertFalse(refresh.isRefreshing)
        assertEquals(article.url, WebViewHost.show().url)

        // With history left, back goes to the WebView (one goBack) rather than leaving, so the FAQ
        // title stays.
        back()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(category.url, WebViewHost.show().url)
        Harness.waitFor { Harness.texts().firstOrNull() == text(R.string.L_FAQ) }

        back()
        Harness.waitFor { Harness.texts().firstOrNull() == text(R.string.L_SETTING) }
        // The count staying at 1 shows that the second back left the page without asking the
        // WebView again.
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }

    @Test
    fun s6TermsS7CommercialTransactionsAndS8PrivacyOpenTheirPages() {
        openSettings()
        // Each triple holds the row's title resource, the path under baseUrl and the title the
        // backend serves.
        for ((title, path, pageTitle) in listOf(
            Triple(R.string.L_TERMS_OF_SERVICE, "terms", "Terms of service"),
            Triple(R.string.L_ACT_ON_SPECIFIED_COMMERCIAL_TRANSACTIONS, "asct", "Act on Specified Commercial Transactions"),
            Triple(R.string.L_PRIVACY_POLICY, "privacy", "Privacy policy"),
        )) {
            row(text(title))
            Harness.waitFor { Harness.texts().firstOrNull() == text(title) }
            val page = WebViewHost.load()
            assertEquals(Harness.baseUrl + path, page.url)
            assertEquals(pageTitle, page.title)
            back()
            // The About section showing again means Settings is back on top before the next row is
            // tapped.
            Harness.waitFor { Harness.has(text(R.string.L_SETTINGS_CATEGORY_ABOUT)) }
        }
    }
}
