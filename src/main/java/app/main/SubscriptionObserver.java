/*
 * Asks MainActivity's play billing manager for recent subscription purchases when a
 * BillingConnected event arrives. All other PurchaseEvent values are ignored.
 */
package app.main;

import app.billing.callback.PurchaseEvent;
import app.billing.callback.SkuType;

import com.braterio.smash.feature.MainActivity;

public final class SubscriptionObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each BillingConnected event repeats the query.
        if (((PurchaseEvent) value) instanceof PurchaseEvent.BillingConnected) {
            activity.getPlayBillingManager().queryRecentPurchases(SkuType.SUBSCRIPTION);
        }
    }

    public SubscriptionObserver(MainActivity activity) {
        this.activity = activity;
    }
}
