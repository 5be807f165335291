package app.billing.callback;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsCallback {
    public final Function1 onSuccess;
    public final Function1 onError;

    public SkuDetailsCallback(Function1 onSuccess, Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public final void onSkuDetailsResponse(b.b.a.a.f billingResult, List skuDetailsList) {
        final Function1 onSuccess = this.onSuccess;
        final Function1 onError = this.onError;
        if (billingResult.a == 0) {
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                final Object first = p.i.f.g(skuDetailsList);
                onSuccess.invoke(first);
            } else {
                w.a.a.b("getSkuDetail: Couldn't get sku detail");
                onError.invoke(PurchaseEvent.Reset.INSTANCE);
            }
        } else {
            w.a.a.b(Intrinsics.stringPlus("getSkuDetail: ", b.d.a.f.b.b_2.L0(billingResult)));
            onError.invoke(new PurchaseEvent.BillingError(billingResult));
        }
    }
}
