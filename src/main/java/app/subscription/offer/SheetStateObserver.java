/*
 * Reacts to UI model updates from the subscription offer view model inside the bottom sheet. When
 * a subscription is to start, it acts on the fragment's chosen purchase action, and any error in
 * the update goes to the system notification view model.
 */
package app.subscription.offer;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SheetStateObserver implements Observer {
    public final /* synthetic */ SubscriptionOfferBottomSheetDialogFragment f$0;

    public /* synthetic */ SheetStateObserver(SubscriptionOfferBottomSheetDialogFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscriptionOfferBottomSheetDialogFragment fragment = this.f$0;
        SubscriptionOfferViewModel.UiModel it = (SubscriptionOfferViewModel.UiModel) obj;
        SubscriptionOfferBottomSheetDialogFragment.Companion companion = SubscriptionOfferBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean bool = it.isStartSubscription;
        // A null or false isStartSubscription skips this block. Ordinal 0 of purchaseAction passes
        // the plan's billing item to resultListener, ordinal 1 calls onCancel, and any other
        // ordinal does nothing.
        if (bool != null && bool.booleanValue()) {
            int ordinal = fragment.purchaseAction.ordinal();
            if (ordinal == 0) {
                fragment.resultListener.invoke(fragment.getArgs().getSubscriptionPlan().getBillingItem());
            } else if (ordinal == 1) {
                fragment.onCancel.invoke();
            }
        }
        // This is checked independently of the block above, so one update can both trigger the
        // purchase action and post an error.
        ErrorResult error = it.error;
        if (error != null) {
            Object value = fragment.getSystemNotificationViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(error);
        }
    }
}
