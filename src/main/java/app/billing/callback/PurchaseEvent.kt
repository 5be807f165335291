/*
 * Closed set of billing outcomes that BillingManager posts to its LiveData. The objects are plain
 * signals, while the data classes carry the purchase, the purchase list or the failing
 * BillingResult, so observers can branch over every case with when.
 */
package app.billing.callback

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

sealed class PurchaseEvent {

    object BillingConnected : PurchaseEvent()
    object BillingDisconnected : PurchaseEvent()
    object Initializing : PurchaseEvent()
    object PurchasePending : PurchaseEvent()
    object PurchaseCancelled : PurchaseEvent()
    object AlreadyAcknowledged : PurchaseEvent()
    object Reset : PurchaseEvent()
    object Loading : PurchaseEvent()
    data class PurchaseComplete(@JvmField val purchase: Purchase) : PurchaseEvent()
    data class RecentPurchaseSuccess(@JvmField val purchaseList: List<Purchase>) : PurchaseEvent()
    data class BillingError(@JvmField val billingResult: BillingResult) : PurchaseEvent()

}
