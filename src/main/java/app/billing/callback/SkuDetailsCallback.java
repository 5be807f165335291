/*
 * Turns a product-details query result into one of two callbacks. onSuccess receives a single
 * SkuDetails, while onError receives a PurchaseEvent that says why none is available.
 */
package app.billing.callback;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SkuDetailsCallback implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final Function1 onSuccess;
    public final Function1 onError;

    public SkuDetailsCallback(Function1 onSuccess, Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public final void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
        final Function1 onSuccess = this.onSuccess;
        final Function1 onError = this.onError;
        if (billingResult.getResponseCode() == 0) {
            // A successful response can still return no details. A null or empty list is reported
            // as Reset rather than as a billing error, because the result has no error code to
            // pass on.
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                // Only the first entry is delivered, so a query for several SKUs yields just one
                // of them.
                final Object first = CollectionsKt.first(skuDetailsList);
                onSuccess.invoke(first);
            } else {
                Timber.e("getSkuDetail: Couldn't get sku detail");
                onError.invoke(PurchaseEvent.Reset.INSTANCE);
            }
        } else {
            Timber.e(Intrinsics.stringPlus("getSkuDetail: ", BillingUtils.billingResponseCodeToString(billingResult)));
            onError.invoke(new PurchaseEvent.BillingError(billingResult));
        }
    }
}
