/*
 * Reports the outcome of a purchase acknowledgement to the owning BillingManager by posting a
 * PurchaseEvent on its acknowledgeEvents, logging either success or the readable error.
 */
package app.billing.callback;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AcknowledgeCallback {
    public final BillingManager owner;

    public AcknowledgeCallback(BillingManager owner) {
        this.owner = owner;
    }

    public final void onAcknowledgeResponse(com.android.billingclient.api.BillingResult billingResult) {
        final BillingManager owner = this.owner;
        // Response code 0 is the billing library's OK. Any other code counts as a failure, and the
        // whole result is passed along inside the event.
        if (billingResult.getResponseCode() == 0) {
            Timber.d("acknowledgePurchase: Success");
            owner.acknowledgeEvents.postValue(PurchaseEvent.AlreadyAcknowledged.INSTANCE);
        } else {
            Timber.e(Intrinsics.stringPlus("acknowledgePurchase: ", BillingUtils.billingResponseCodeToString(billingResult)));
            owner.acknowledgeEvents.postValue(new PurchaseEvent.BillingError(billingResult));
        }
    }
}
