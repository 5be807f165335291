/*
 * Reacts to the offer view model's UI model in the subscription offer activity. A verified
 * purchase is either acknowledged through the billing view model or completes the subscription
 * with the captured analytics content. Any error in the update is posted to the system
 * notification view model.
 */
package app.subscription.offer;

import androidx.lifecycle.Observer;

import app.content.model.ErrorResult;
import com.android.billingclient.api.Purchase;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;
import com.braterio.smash.model.AnalyticsContent;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SubscriptionPurchaseObserver implements Observer {
    public final /* synthetic */ SubscriptionOfferActivity f$0;
    public final /* synthetic */ AnalyticsContent f$1;

    public /* synthetic */ SubscriptionPurchaseObserver(SubscriptionOfferActivity subscriptionOfferActivity, AnalyticsContent analyticsContent) {
        this.f$0 = subscriptionOfferActivity;
        this.f$1 = analyticsContent;
    }

    @Override
    public final void onChanged(Object it) {
        SubscriptionOfferActivity subscriptionOfferActivity = this.f$0;
        AnalyticsContent analyticsContent2 = this.f$1;
        SubscriptionOfferViewModel.UiModel uiModel = (SubscriptionOfferViewModel.UiModel) it;
        int i = SubscriptionOfferActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(subscriptionOfferActivity, "this$0");
        Purchase p = uiModel.verifySubscriptionPurchase;
        // A null verifySubscriptionPurchase means this update carries no verified purchase. The
        // error check below still runs, so one update can carry both a purchase and an error.
        if (p != null) {
            // When p.isAcknowledged() is false, the purchase goes back to the billing view model.
            // Otherwise the subscription is treated as complete.
            if (!p.isAcknowledged()) {
                subscriptionOfferActivity.getBillingViewModel().acknowledgePurchase(uiModel.verifySubscriptionPurchase);
            } else {
                subscriptionOfferActivity.onSubscriptionCompleted(analyticsContent2);
            }
        }
        ErrorResult error = uiModel.error;
        if (error != null) {
            // A bad gateway is shown as a generic subscription error
            if (error instanceof ErrorResult.ApiError.BadGateway) {
                error = new ErrorResult.SubscriptionError(null);
            }
            // Only BadGateway is replaced, by a SubscriptionError holding a null message resource.
            // Every other error type is posted as received.
            subscriptionOfferActivity.getSystemNotificationViewModel().postError(error);
        }
    }
}
