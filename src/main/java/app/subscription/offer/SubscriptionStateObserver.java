/*
 * Handles acknowledgement outcomes for the subscription offer activity. A purchase reported as
 * already acknowledged completes the subscription with the captured analytics content. A billing
 * error ends the purchase flow and posts a message derived from the billing result. Every other
 * PurchaseEvent is ignored.
 */
package app.subscription.offer;

import androidx.lifecycle.Observer;

import app.billing.callback.PurchaseEvent;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;
import com.braterio.smash.model.AnalyticsContent;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SubscriptionStateObserver implements Observer {
    public final /* synthetic */ SubscriptionOfferActivity f$0;
    public final /* synthetic */ AnalyticsContent f$1;

    public /* synthetic */ SubscriptionStateObserver(SubscriptionOfferActivity subscriptionOfferActivity, AnalyticsContent analyticsContent) {
        this.f$0 = subscriptionOfferActivity;
        this.f$1 = analyticsContent;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscriptionOfferActivity this$0 = this.f$0;
        AnalyticsContent analyticsContent = this.f$1;
        PurchaseEvent state = (PurchaseEvent) obj;
        int i = SubscriptionOfferActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On this branch endPurchase is not called; completion is handed wholly to
        // onSubscriptionCompleted.
        if (state instanceof PurchaseEvent.AlreadyAcknowledged) {
            this$0.onSubscriptionCompleted(analyticsContent);
        } else if (state instanceof PurchaseEvent.BillingError) {
            this$0.getViewModel().endPurchase();
            PurchaseEvent.BillingError state2 = (PurchaseEvent.BillingError) state;
            // messageResOf maps the billing result to an int resource id, which is wrapped as a
            // SubscriptionError for the system notification view model.
            this$0.getSystemNotificationViewModel().postError(new ErrorResult.SubscriptionError(Integer.valueOf(BindingAdapters.messageResOf(state2.billingResult))));
        }
    }
}
