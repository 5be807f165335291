/*
 * Click handler for the subscription offer bottom sheet that delegates to the fragment's
 * dismissIfIncomplete, so the decision whether to dismiss stays inside the fragment.
 */
package app.subscription.offer;

import android.view.View;

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SheetClickListener implements View.OnClickListener {
    public final /* synthetic */ SubscriptionOfferBottomSheetDialogFragment f$0;

    public /* synthetic */ SheetClickListener(SubscriptionOfferBottomSheetDialogFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionOfferBottomSheetDialogFragment fragment = this.f$0;
        SubscriptionOfferBottomSheetDialogFragment.Companion companion = SubscriptionOfferBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Every view this listener is attached to triggers the same call, whichever one was
        // clicked.
        fragment.dismissIfIncomplete();
    }
}
