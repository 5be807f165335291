/*
 * Handles purchase events while one subscription plan is offered. When recent purchases are
 * reported, it looks for one matching the plan and hands it to the offer view model for
 * verification. If none matches, it ends the purchase flow and posts a no-subscribed-plan error.
 * Billing errors end the flow and post a message derived from the billing result, and other event
 * types are ignored.
 */
package app.subscription.offer;

import androidx.lifecycle.Observer;

import app.billing.callback.PurchaseEvent;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;
import com.android.billingclient.api.Purchase;
import com.braterio.smash.R;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;
import com.braterio.smash.model.SubscriptionPlan;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class PlanPurchaseObserver implements Observer {
    public final /* synthetic */ SubscriptionOfferActivity f$0;
    public final /* synthetic */ SubscriptionPlan f$1;

    public /* synthetic */ PlanPurchaseObserver(SubscriptionOfferActivity subscriptionOfferActivity, SubscriptionPlan subscriptionPlan) {
        this.f$0 = subscriptionOfferActivity;
        this.f$1 = subscriptionPlan;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscriptionOfferActivity this$0 = this.f$0;
        SubscriptionPlan subscriptionPlan = this.f$1;
        PurchaseEvent event = (PurchaseEvent) obj;
        int i = SubscriptionOfferActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(subscriptionPlan, "$subscriptionPlan");
        if (event instanceof PurchaseEvent.RecentPurchaseSuccess) {
            Iterator<Purchase> it = ((PurchaseEvent.RecentPurchaseSuccess) event).purchaseList.iterator();
            Object purchase;
            // Find the purchase that belongs to the offered plan
            while (true) {
                // A linear search that stops at the first purchase whose first SKU equals the
                // plan's billing SKU id. Only index 0 of each purchase's SKU list is compared, and
                // purchase stays null when no entry matches or the list is empty.
                if (it.hasNext()) {
                    purchase = it.next();
                    if (Intrinsics.areEqual(((Purchase) purchase).getSkus().get(0), subscriptionPlan.getBillingItem().getSkuId())) {
                        break;
                    }
                } else {
                    purchase = null;
                    break;
                }
            }
            Purchase purchase2 = (Purchase) purchase;
            // A match goes to verifyPurchase and returns early, so endPurchase and the
            // no-subscribed-plan error run only when no match was found.
            if (purchase2 != null) {
                this$0.getViewModel().verifyPurchase(purchase2);
                return;
            }
            this$0.getViewModel().endPurchase();
            this$0.getSystemNotificationViewModel().postError(new ErrorResult.SubscriptionError(Integer.valueOf(R.string.L_ERROR_SUBSCRIPTION_NO_SUBSCRIBED_PLAN)));
        } else if (event instanceof PurchaseEvent.BillingError) {
            this$0.getViewModel().endPurchase();
            PurchaseEvent.BillingError state = (PurchaseEvent.BillingError) event;
            this$0.getSystemNotificationViewModel().postError(new ErrorResult.SubscriptionError(Integer.valueOf(BindingAdapters.messageResOf(state.billingResult))));
        }
    }
}
