package app.billing.callback

import android.content.Context
import androidx.lifecycle.LiveData
import b.b.a.a.AcknowledgePurchaseParams
import b.b.a.a.BillingClient
import b.b.a.a.BillingClientStateListener
import b.b.a.a.BillingResult
import b.b.a.a.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import k.r.i0

/**
 * Receives purchase updates and connection state from billingClient and posts them as events, one
 * stream per concern.
 */
class BillingManager(context: Context, billingItemProvider: ItemProvider) :
    PurchasesUpdatedListener, BillingClientStateListener {

    private val itemProvider: ItemProvider = billingItemProvider

    /**
     * setListener(this) routes every purchase result to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(
        context
    ).enablePendingPurchases().setListener(this).build()

    private val connectionEvents: i0<PurchaseEvent> = i0()

    val connectionLiveData: LiveData<PurchaseEvent> = connectionEvents

    private val consumeEvents: i0<PurchaseEvent> = i0()

    private val purchaseEvents: i0<PurchaseEvent> = i0()

    val purchaseLiveData: LiveData<PurchaseEvent> = purchaseEvents

    private val queryEvents: i0<PurchaseEvent> = i0()

    private val acknowledgeEvents: i0<PurchaseEvent> = i0()

    val acknowledgeLiveData: LiveData<PurchaseEvent> = acknowledgeEvents

    private val historyEvents: i0<PurchaseEvent> = i0()

    private val recentPurchaseEvents: i0<PurchaseEvent> = i0()

    val recentPurchaseLiveData: LiveData<PurchaseEvent> = recentPurchaseEvents

    private val priceEvents: i0<PurchaseEvent> = i0()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        w.a.a.a("onPurchasesUpdated")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list posts nothing.
                if (purchases == null) {
                    return
                }
                // Each purchase gets its own PurchaseComplete, so observers can see several in a
                // row.
                for (purchase in purchases) {
                    w.a.a.a("Signature: " + purchase.signature)
                    w.a.a.a("Purchase: " + purchase)
                    w.a.a.a("purchase: Complete")
                    purchaseEvents.j(PurchaseEvent.PurchaseComplete(purchase = purchase))
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // The cancelled purchases are only logged; one PurchaseCancelled is posted
                // regardless of list size.
                if (purchases != null) {
                    for (purchase in purchases) {
                        w.a.a.a("Cancel: " + purchase)
                    }
                }
                w.a.a.a("purchase: Cancel")
                purchaseEvents.j(PurchaseEvent.PurchaseCancelled)
            }
            else -> {
                w.a.a.b("billingSetup: " + BillingUtils.billingResponseCodeToString(billingResult))
                purchaseEvents.j(PurchaseEvent.Error(billingResult = billingResult))
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        w.a.a.a("onBillingServiceDisconnected")
        // Observers are told first; the reconnect result then arrives through
        // onBillingSetupFinished.
        connectionEvents.j(PurchaseEvent.BillingDisconnected)
        billingClient.startConnection(this@BillingManager)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        w.a.a.a("onBillingSetupFinished")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                w.a.a.a("billingSetup: Success")
                connectionEvents.j(PurchaseEvent.BillingConnected)
            }
            else -> {
                // Setup failures go to the connection stream, not the purchase stream.
                w.a.a.b("billingSetup: " + BillingUtils.billingResponseCodeToString(billingResult))
                connectionEvents.j(
                    PurchaseEvent.Error(
                        billingResult = billingResult
                    )
                )
            }
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        // States other than PURCHASED and PENDING post nothing.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // An already acknowledged purchase is reported without calling the store again.
                if (purchase.isAcknowledged) {
                    w.a.a.a("acknowledgePurchase: Already acknowledged")
                    acknowledgeEvents.j(PurchaseEvent.AlreadyAcknowledged)
                    return
                }
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Completes asynchronously; success is only logged, so only failures reach
                // acknowledgeLiveData.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        w.a.a.a("acknowledgePurchase: Success")
                    } else {
                        w.a.a.b("acknowledgePurchase: " + BillingUtils.billingResponseCodeToString(billingResult))
                        acknowledgeEvents.j(PurchaseEvent.Error(billingResult = billingResult))
                    }
                }
            }
            Purchase.PurchaseState.PENDING -> {
                // A pending purchase cannot be acknowledged yet, so observers get Loading.
                acknowledgeEvents.j(PurchaseEvent.Loading)
            }
        }
    }

    fun endConnection() {
        // Skips the call when the client never connected or already disconnected.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    fun ensureConnected() {
        when (billingClient.isReady) {
            true -> {
                // Already connected: re-posts BillingConnected so observers proceed without a new
                // connection.
                connectionEvents.j(PurchaseEvent.BillingConnected)
            } else -> {
                // The outcome is posted later by onBillingSetupFinished.
                billingClient.startConnection(this@BillingManager)
            }
        }
    }

    fun queryRecentPurchases(billingSkuType: SkuType) {
        // Returns synchronously; the outcome is posted to recentPurchaseLiveData.
        billingClient.queryPurchases(billingSkuType.skuType).also { result ->
            when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    w.a.a.a("getRecentPurchase: " + result.purchasesList)
                    // A null list becomes empty, so observers always receive a non-null list.
                    val purchaseList = result.purchasesList ?: emptyList()
                    recentPurchaseEvents.j(
                        PurchaseEvent.GetRecentPurchaseSuccess(
                            purchaseList = purchaseList
                        )
                    )
                }
                else -> {
                    w.a.a.b(
                        "getRecentPurchase: " + BillingUtils.billingResponseCodeToString(
                            result.billingResult
                        )
                    )
                    recentPurchaseEvents.j(
                        PurchaseEvent.Error(
                            billingResult = result.billingResult
                        )
                    )
                }
            }
        }
    }
}
