package com.braterio.smash.billing

import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity
import com.braterio.smash.live.LiveSteps
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.PlayStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** SO1: a paid live leads an unpaid member to the subscription offer; restore, subscribe, close. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SubscriptionOfferTest {

    @Before fun fresh() = LiveSteps.freshBackend()
    @After fun reset() = LiveSteps.freshBackend()

    @Test
    fun theOfferRestoresNoneThenAStorePurchaseIsVerifiedAcknowledgedAndTheLiveGoesOn() {
        openOffer()
        // The store holds no purchase of Aki's to restore.
        Harness.click("Restore purchase")
        Harness.waitFor(20000) { Harness.has("There is no subscription to restore.") }

        subscribe()
        Harness.waitFor(30000) { Harness.current is LiveViewerActivity }
        assertTrue(status().contains("\"isPaidMember\":true"))
        assertTrue(PlayStore.store.purchases().single().contains("\"acknowledged\":true"))
        // The paid live goes on: its page, no longer the offer.
        Harness.waitFor(30000) { LiveSteps.page()?.currentLive?.id == 302L && Harness.has("Part 2: Finale") && Harness.has("Starts in") }
        Harness.idle(1000)
        assertTrue(Harness.current is LiveViewerActivity)
    }

    @Test
    fun closingTheOfferClosesTheViewer() {
        openOffer()
        Harness.click("Close")
        Harness.waitFor(30000) { Harness.current is MainActivity }
        assertTrue(status().contains("\"isPaidMember\":false"))
    }

    /** Aki opens Home's live and swipes on to the paid one; the offer shows the backend's plan. */
    private fun openOffer() {
        LiveSteps.openLive("google-aki")
        LiveSteps.swipeToNextLive()
        LiveSteps.later(2)
        offerShown()
    }

    private fun status() = LiveSteps.asUser("google-aki", "GET", "v1/account/subscription/status")

    companion object {
        /** The offer opens on the backend's plan. */
        fun offerShown() {
            Harness.waitFor(30000) { Harness.current is SubscriptionOfferActivity && Harness.has("Subscribe for 500 yen / month") }
            assertTrue(Harness.texts().toString(), Harness.texts().containsAll(listOf(
                "Watch every episode and live for 500 yen / month.", "First 1 month(s) free", "Cancel anytime.")))
        }

        /** Subscribes in the offer: the test's own purchase on the store's purchase screen. */
        fun subscribe() {
            PlayStore.store.approveNextPurchase("smash_premium_monthly")
            Harness.click("Subscribe for 500 yen / month")
            PlayStore.answerPurchase()
        }
    }
}
