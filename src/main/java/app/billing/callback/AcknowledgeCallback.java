package app.billing.callback;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeCallback {
    public final BillingManager owner;

    public AcknowledgeCallback(BillingManager owner) {
        this.owner = owner;
    }

    public final void onAcknowledgeResponse(b.b.a.a.f billingResult) {
        final BillingManager owner = this.owner;
        if (billingResult.a == 0) {
            w.a.a.a("acknowledgePurchase: Success");
            owner.acknowledgeEvents.j(PurchaseEvent.AlreadyAcknowledged.INSTANCE);
        } else {
            w.a.a.b(Intrinsics.stringPlus("acknowledgePurchase: ", b.d.a.f.b.b_2.L0(billingResult)));
            owner.acknowledgeEvents.j(new PurchaseEvent.BillingError(billingResult));
        }
    }
}
