/*
 * Opens the subscription offer directly with a plan built in the test, then plays two store
 * outcomes against the stub backend. In one, the purchase flow is answered without approval; in
 * the other, an approved purchase comes back after its backend purchase was cancelled. Each test
 * then checks the backend's transaction log, the store's purchases and the account status.
 */
package com.braterio.smash.billing

import android.content.Intent
import app.billing.callback.SubscriptionSku
import com.android.vending.billing.InAppBillingService
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity
import com.braterio.smash.live.LiveSteps
import com.braterio.smash.model.SubscriptionPlan
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.PlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SO1's rules: a store flow the user cancels, and a receipt the backend refuses. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRulesTest {

    /**
     * The backend is reset before and after each test, so the transaction log, compared with exact
     * lists, holds only this test's entries.
     */
    @Before fun fresh() = LiveSteps.freshBackend()
    @After fun reset() = LiveSteps.freshBackend()

    @Test
    fun aCancelledStoreFlowCancelsTheStartedPurchaseAndKeepsTheOffer() {
        openOffer()
        // No purchase was approved at the store, so answering the flow cancels it.
        Harness.click(SUBSCRIBE)
        PlayStore.answerPurchase()
        Harness.waitFor(20000) { transactions() == listOf("user 1 plan 1 cancelled") }
        assertTrue(Harness.current is SubscriptionOfferActivity && Harness.has(SUBSCRIBE))
        assertTrue(PlayStore.store.purchases().isEmpty())
        assertTrue(status().contains("\"isPaidMember\":false"))
    }

    @Test
    fun aReceiptTheBackendRefusesIsNeitherAcknowledgedNorCompleted() {
        openOffer()
        PlayStore.store.approveNextPurchase("smash_premium_monthly")
        Harness.click(SUBSCRIBE)
        // The cancel is sent only once the purchase intent has left the app. That way the purchase
        // is started at the backend before it is cancelled, and cancelled before the store
        // answers.
        Harness.waitFor(20000) { Harness.outside.any { it.action == InAppBillingService.ACTION_PURCHASE } }
        // Meanwhile Aki's other device cancels the started purchase: no purchase is left to verify.
        LiveSteps.asUser("google-aki", "POST", "v1/subscriptions/play-store/purchase/cancel", mapOf("planId" to "1"))
        PlayStore.answerPurchase()
        Harness.waitFor(20000) { Harness.has("Could not load. Please try again.") }
        assertTrue(Harness.current is SubscriptionOfferActivity && Harness.has(SUBSCRIBE))
        // The store keeps the purchase, but unacknowledged, and the log shows no completion beside
        // the cancel.
        assertTrue(PlayStore.store.purchases().single().contains("\"acknowledged\":false"))
        assertEquals(listOf("user 1 plan 1 cancelled"), transactions())
        assertTrue(status().contains("\"isPaidMember\":false"))
    }

    /** The offer as a viewer opens it for Aki, with the seed's plan. */
    private fun openOffer() {
        val plan = SubscriptionPlan(1, SubscriptionSku.BASIC_PLAN, "500 yen / month", 1)
        // The offer reads its plan from the EXTRA_SUBSCRIPTION_PLAN extra, and the button text
        // awaited below contains the plan's price text.
        Harness.launch(session = true, uid = "google-aki",
            intent = Intent(Harness.app, SubscriptionOfferActivity::class.java).putExtra("EXTRA_SUBSCRIPTION_PLAN", plan))
        Harness.waitFor(20000) { Harness.has(SUBSCRIBE) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun transactions() = SmashBackend.kept()["transactions"] as List<String>

    private fun status() = LiveSteps.asUser("google-aki", "GET", "v1/account/subscription/status")

    private companion object {
        const val SUBSCRIBE = "Subscribe for 500 yen / month"
    }
}
