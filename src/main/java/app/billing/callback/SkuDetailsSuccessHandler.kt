package app.billing.callback

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import timber.log.Timber

/**
 * Opens the store's purchase screen for the item whose details were found. The outcome arrives in
 * BillingManager.onPurchasesUpdated; a launch the store refuses is posted to the purchase events
 * at once.
 */
class SkuDetailsSuccessHandler(
    private val billingManager: BillingManager,
    private val activity: Activity
) : (SkuDetails) -> Unit {

    override fun invoke(skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        val billingResult = billingManager.billingClient.launchBillingFlow(activity, params)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("launchBillingFlow: " + BillingUtils.billingResponseCodeToString(billingResult))
            billingManager.purchaseEvents.postValue(PurchaseEvent.BillingError(billingResult = billingResult))
        }
    }

}
