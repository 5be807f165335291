/*
 * Maps billing purchase events onto the subscription offer activity's view model. A completed
 * purchase is sent for verification. Cancelled, Reset, Loading and BillingError events end the
 * purchase flow, and all but PurchaseCancelled also post a subscription error to the system
 * notification view model.
 */
package app.subscription.offer;

import androidx.lifecycle.Observer;

import app.billing.callback.PurchaseEvent;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.R;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SubscriptionErrorObserver implements Observer {
    public final /* synthetic */ SubscriptionOfferActivity f$0;

    public /* synthetic */ SubscriptionErrorObserver(SubscriptionOfferActivity subscriptionOfferActivity) {
        this.f$0 = subscriptionOfferActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscriptionOfferActivity this$0 = this.f$0;
        PurchaseEvent state = (PurchaseEvent) obj;
        int i = SubscriptionOfferActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any PurchaseEvent that matches none of these five types falls through every branch and
        // is ignored.
        if (state instanceof PurchaseEvent.PurchaseComplete) {
            this$0.getViewModel().verifyPurchase(((PurchaseEvent.PurchaseComplete) state).purchase);
        } else if (state instanceof PurchaseEvent.PurchaseCancelled) {
            this$0.getViewModel().endPurchase();
        } else if (state instanceof PurchaseEvent.Reset) {
            this$0.getViewModel().endPurchase();
            this$0.getSystemNotificationViewModel().postError(new ErrorResult.SubscriptionError(Integer.valueOf(R.string.L_ERROR_SUBSCRIPTION_NO_PLAN)));
        } else if (state instanceof PurchaseEvent.Loading) {
            this$0.getViewModel().endPurchase();
            this$0.getSystemNotificationViewModel().postError(new ErrorResult.SubscriptionError(Integer.valueOf(R.string.L_ERROR_SUBSCRIPTION_NOT_SUPPORT_FEATURE)));
        } else if (state instanceof PurchaseEvent.BillingError) {
            this$0.getViewModel().endPurchase();
            PurchaseEvent.BillingError state2 = (PurchaseEvent.BillingError) state;
            this$0.getSystemNotificationViewModel().postError(new ErrorResult.SubscriptionError(Integer.valueOf(BindingAdapters.messageResOf(state2.billingResult))));
        }
    }
}
