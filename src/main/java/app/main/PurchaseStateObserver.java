/*
 * Acknowledges recent purchases for MainActivity. On a RecentPurchaseSuccess event, each purchase
 * in its list that is not yet acknowledged goes to the play billing manager. Other PurchaseEvent
 * kinds are ignored.
 */
package app.main;

import com.android.billingclient.api.Purchase;
import app.billing.callback.PurchaseEvent;
import com.braterio.smash.feature.MainActivity;

public final class PurchaseStateObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        if (((PurchaseEvent) value) instanceof PurchaseEvent.RecentPurchaseSuccess) {
            // An empty purchase list makes no billing calls.
            for (Purchase it : ((PurchaseEvent.RecentPurchaseSuccess) value).purchaseList) {
                // Only unacknowledged purchases are passed to acknowledgePurchase.
                if (!it.isAcknowledged()) {
                    activity.getPlayBillingManager().acknowledgePurchase(it);
                }
            }
        }
    }

    public PurchaseStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
