/*
 * Declares suspend subscription billing calls, each returning a Resource: listing plans, fetching
 * and cancelling a subscription by id, and verifying a Play Billing Purchase together with an id
 * and a text value.
 */
package app.data.repository

import app.content.model.Resource
import app.content.model.SubscriptionStart
import app.content.model.VerifySubscriptionReceiptResult
import com.android.billingclient.api.Purchase
import com.braterio.smash.model.SubscriptionPlan

interface BillingRepository {
    suspend fun cancelSubscription(id: Long): Resource<Unit>
    suspend fun verifyPurchase(
        id: Long,
        text: String,
        purchase: Purchase
    ): Resource<VerifySubscriptionReceiptResult>
    suspend fun fetchPlans(): Resource<List<SubscriptionPlan>>
    suspend fun fetchSubscription(id: Long): Resource<SubscriptionStart>
}
