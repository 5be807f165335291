package app.main;

import com.android.billingclient.api.Purchase;
import app.billing.callback.PurchaseEvent;
import com.braterio.smash.feature.MainActivity;

public final class PurchaseStateObserver implements k.r.j0 {
    public final MainActivity activity;

    @Override
    public final void d(Object value) {
        MainActivity activity = this.activity;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        // Only RecentPurchaseSuccess events are acted on; all other purchase events are ignored.
        if (((PurchaseEvent) value) instanceof PurchaseEvent.RecentPurchaseSuccess) {
            for (Purchase it : ((PurchaseEvent.RecentPurchaseSuccess) value).purchaseList) {
                // Only purchases for which it.a() is false are passed to acknowledgePurchase.
                if (!it.a()) {
                    activity.getPlayBillingManager().acknowledgePurchase(it);
                }
            }
        }
    }

    public PurchaseStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
