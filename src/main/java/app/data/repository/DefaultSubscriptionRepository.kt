/*
 * Implements BillingRepository on top of ApiService and a billing ItemProvider. fetchPlans joins
 * server plans with local billing items. fetchSubscription starts a store purchase for a plan and
 * returns its transaction id. verifyPurchase sends that id back with the plan id and the Play
 * Billing purchase. cancelSubscription cancels by plan id. Each call passes the response through
 * mapResource with its own mapper, and only the plan mapper reads the item provider.
 */
package app.data.repository

import app.api.ApiService
import app.billing.callback.ItemProvider
import app.content.model.Resource
import app.content.model.SubscriptionStart
import app.content.model.VerifySubscriptionReceiptResult
import app.ui.callbacks.mapResource
import com.android.billingclient.api.Purchase
import com.braterio.smash.data.api.response.Status
import com.braterio.smash.data.api.response.SubscriptionPlanResponse
import com.braterio.smash.data.api.response.SubscriptionTransactionResponse
import com.braterio.smash.model.SubscriptionPlan

class DefaultSubscriptionRepository(
    private val api: ApiService,
    private val billingItemProvider: ItemProvider
) : BillingRepository {

    override suspend fun fetchPlans(): Resource<List<SubscriptionPlan>> {
        return api.getSubscriptionPlans().mapResource(SubscriptionPlanMapper())
    }

    override suspend fun fetchSubscription(planId: Long): Resource<SubscriptionStart> {
        return api.startPlayStorePurchase(planId).mapResource(SubscriptionTransactionMapper)
    }

    override suspend fun verifyPurchase(
        planId: Long,
        transactionId: String,
        purchase: Purchase
    ): Resource<VerifySubscriptionReceiptResult> {
        // originalJson and signature are the purchase data and its signature as the Play Billing
        // Purchase holds them, and they are forwarded unchanged with the plan and transaction ids.
        return api.verifyPlayStoreReceipt(
            purchase.originalJson,
            purchase.signature,
            planId,
            transactionId
        ).mapResource(PurchaseResultMapper(purchase))
    }

    override suspend fun cancelSubscription(planId: Long): Resource<Unit> {
        return api.cancelPlayStorePurchase(planId).mapResource(CancelSubscriptionStatusHandler)
    }

    /**
     * Ignores the Status, so cancellation yields Unit.
     */
    private object CancelSubscriptionStatusHandler : ((Status) -> Unit) {
        override fun invoke(status: Status) { }
    }

    /**
     * This is an inner class and not an object because it reads the outer billingItemProvider, so
     * fetchPlans creates a fresh instance on each call.
     */
    private inner class SubscriptionPlanMapper : ((SubscriptionPlanResponse) -> List<SubscriptionPlan>) {
        override fun invoke(response: SubscriptionPlanResponse) = response.plans.mapNotNull {
            // plans without a matching billing item are skipped
            val billingItem = billingItemProvider.findItem(it.productId) ?: return@mapNotNull null
            // For example, three plans where one productId has no billing item give a two-element
            // list, kept in response order.
            SubscriptionPlan(
                id = it.id,
                billingItem = billingItem,
                priceNotation = it.priceNotation,
                freeTrial = it.freeTrial
            )
        }
    }

    /**
     * Only the transaction id is kept. verifyPurchase takes this id back with the plan
     * id.
     */
    private object SubscriptionTransactionMapper : ((SubscriptionTransactionResponse) -> SubscriptionStart) {
        override fun invoke(response: SubscriptionTransactionResponse) = SubscriptionStart(
            transactionId = response.transactionId
        )
    }

    /**
     * The status is ignored. The result wraps the same Purchase that was passed to
     * verifyPurchase, so callers get back the purchase they verified.
     */
    private class PurchaseResultMapper(private val purchase: Purchase) : ((Status) -> VerifySubscriptionReceiptResult) {
        override fun invoke(status: Status) = VerifySubscriptionReceiptResult(purchase)
    }
}
