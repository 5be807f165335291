/*
 * Wraps a Play Billing client and acts as both its purchase listener and its connection listener,
 * turning the client's callbacks and query results into PurchaseEvent values on LiveData. Callers
 * first call ensureConnected and watch connectionLiveData for BillingConnected or BillingError.
 * Then they query recent purchases through recentPurchaseLiveData and acknowledge completed ones
 * through acknowledgeLiveData. Purchase flow results arrive on purchaseLiveData through
 * onPurchasesUpdated, and a lost connection is reported and retried at once. Every update uses
 * postValue, so it can be sent from any thread.
 */
package app.billing.callback

import android.content.Context
import androidx.lifecycle.LiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

class BillingManager(context: Context, billingItemProvider: ItemProvider) :
    PurchasesUpdatedListener, BillingClientStateListener {

    private val itemProvider: ItemProvider = billingItemProvider

    /**
     * Built once with this instance as the purchases listener, so purchase flow results reach
     * onPurchasesUpdated; it stays unconnected until ensureConnected calls startConnection.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(
        context
    ).enablePendingPurchases().setListener(this).build()

    /**
     * Connection state: BillingConnected, BillingDisconnected or a setup BillingError.
     */
    private val connectionEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    val connectionLiveData: LiveData<PurchaseEvent> = connectionEvents

    private val consumeEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    /**
     * Purchase flow results: a PurchaseComplete for each purchase, PurchaseCancelled, or
     * BillingError.
     */
    val purchaseEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    val purchaseLiveData: LiveData<PurchaseEvent> = purchaseEvents

    private val queryEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    /**
     * Acknowledgement outcomes; pending purchases post Loading here, and purchases that are
     * already acknowledged post AlreadyAcknowledged.
     */
    @JvmField val acknowledgeEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    val acknowledgeLiveData: LiveData<PurchaseEvent> = acknowledgeEvents

    private val historyEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    /**
     * Results of queryRecentPurchases: either the purchase list or a BillingError.
     */
    private val recentPurchaseEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    val recentPurchaseLiveData: LiveData<PurchaseEvent> = recentPurchaseEvents

    private val priceEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.d("onPurchasesUpdated")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with no list posts nothing at all.
                if (purchases == null) {
                    return
                }
                for (purchase in purchases) {
                    Timber.d("Signature: " + purchase.signature)
                    Timber.d("Purchase: " + purchase)
                    Timber.d("purchase: Complete")
                    // One event per purchase; postValue keeps only the latest value until the main
                    // thread runs, so when one update holds several purchases, observers may see
                    // just the last.
                    purchaseEvents.postValue(PurchaseEvent.PurchaseComplete(purchase = purchase))
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        Timber.d("Cancel: " + purchase)
                    }
                }
                Timber.d("purchase: Cancel")
                // Posted once, whatever the list holds; the purchases themselves are only logged.
                purchaseEvents.postValue(PurchaseEvent.PurchaseCancelled)
            }
            else -> {
                Timber.e("billingSetup: " + BillingUtils.billingResponseCodeToString(billingResult))
                // Every other response code, such as ITEM_ALREADY_OWNED or SERVICE_UNAVAILABLE,
                // goes out as a BillingError carrying the full result.
                purchaseEvents.postValue(PurchaseEvent.BillingError(billingResult = billingResult))
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        connectionEvents.postValue(PurchaseEvent.BillingDisconnected)
        // Reconnects at once; the result comes back through onBillingSetupFinished, which posts
        // BillingConnected or BillingError after the BillingDisconnected above.
        billingClient.startConnection(this@BillingManager)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("onBillingSetupFinished")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("billingSetup: Success")
                connectionEvents.postValue(PurchaseEvent.BillingConnected)
            }
            else -> {
                Timber.e("billingSetup: " + BillingUtils.billingResponseCodeToString(billingResult))
                connectionEvents.postValue(
                    PurchaseEvent.BillingError(
                        billingResult = billingResult
                    )
                )
            }
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // A purchase that is already acknowledged is reported without calling the client
                // again.
                if (purchase.isAcknowledged) {
                    Timber.d("acknowledgePurchase: Already acknowledged")
                    acknowledgeEvents.postValue(PurchaseEvent.AlreadyAcknowledged)
                    return
                }
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Completes asynchronously; the callback posts the outcome to acknowledgeLiveData.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgeCallback(this)::onAcknowledgeResponse)
            }
            // A pending purchase cannot be acknowledged yet, so observers get only Loading; any
            // other state, such as unspecified, posts nothing.
            Purchase.PurchaseState.PENDING -> {
                acknowledgeEvents.postValue(PurchaseEvent.Loading)
            }
        }
    }

    fun endConnection() {
        // Skips the call when the client is not ready, for example when it never connected or was
        // already ended.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    fun ensureConnected() {
        when (billingClient.isReady) {
            true -> {
                // Already connected: re-posts BillingConnected, so a new observer still gets the
                // signal without a reconnect.
                connectionEvents.postValue(PurchaseEvent.BillingConnected)
            } else -> {
                // The outcome arrives later, in onBillingSetupFinished.
                billingClient.startConnection(this@BillingManager)
            }
        }
    }

    /**
     * The same query, under the name the start-up code calls.
     */
    fun queryPurchases(billingSkuType: SkuType) = queryRecentPurchases(billingSkuType)

    /**
     * The subscriptions, the only kind of item the app sells.
     */
    fun queryRecentPurchases() = queryRecentPurchases(SkuType.SUBSCRIPTION)

    fun queryRecentPurchases(billingSkuType: SkuType) {
        // Synchronous query for the type string "subs" or "inapp"; the result is posted to
        // recentPurchaseLiveData, not returned.
        billingClient.queryPurchases(billingSkuType.skuType).also { result ->
            when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Timber.d("getRecentPurchase: " + result.purchasesList)
                    // A null list becomes an empty one, so RecentPurchaseSuccess never carries
                    // null.
                    val purchaseList = result.purchasesList ?: emptyList()
                    recentPurchaseEvents.postValue(
                        PurchaseEvent.RecentPurchaseSuccess(
                            purchaseList = purchaseList
                        )
                    )
                }
                else -> {
                    Timber.e(
                        "getRecentPurchase: " + BillingUtils.billingResponseCodeToString(
                            result.billingResult
                        )
                    )
                    recentPurchaseEvents.postValue(
                        PurchaseEvent.BillingError(
                            billingResult = result.billingResult
                        )
                    )
                }
            }
        }
    }
}
