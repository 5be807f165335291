/*
 * Closes the subscription offer activity when its dialog is dismissed, reporting whether the offer
 * was completed.
 */
package app.subscription.offer;

import android.content.DialogInterface;

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ SubscriptionOfferActivity f$0;

    public /* synthetic */ ActivityDismissListener(SubscriptionOfferActivity subscriptionOfferActivity) {
        this.f$0 = subscriptionOfferActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SubscriptionOfferActivity this$0 = this.f$0;
        int i = SubscriptionOfferActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A completed offer yields RESULT_OK (-1) and any other dismissal yields RESULT_CANCELED
        // (0). finish() runs in both cases, so the caller always receives a result.
        if (this$0.getOfferCompleted()) {
            this$0.setResult(-1);
        } else {
            this$0.setResult(0);
        }
        this$0.finish();
    }
}
