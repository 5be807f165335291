package app.main;

import app.billing.callback.PurchaseEvent;
import app.billing.callback.SkuType;

import com.braterio.smash.feature.MainActivity;

public final class SubscriptionObserver implements k.r.j0 {
    public final MainActivity activity;

    @Override
    public final void d(Object value) {
        MainActivity activity = this.activity;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        // Subscriptions are queried only after a BillingConnected event; other purchase events are
        // ignored here.
        if (((PurchaseEvent) value) instanceof PurchaseEvent.BillingConnected) {
            activity.getPlayBillingManager().queryPurchases(SkuType.SUBSCRIPTION);
        }
    }

    public SubscriptionObserver(MainActivity activity) {
        this.activity = activity;
    }
}
