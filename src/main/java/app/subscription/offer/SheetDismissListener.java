/*
 * A single shared instance serves as the sheet's dismiss listener. Its handler only reads the
 * fragment's companion and takes no further action on dismissal.
 */
package app.subscription.offer;

import android.content.DialogInterface;

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public static final SheetDismissListener instance = new SheetDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SubscriptionOfferBottomSheetDialogFragment.Companion companion = SubscriptionOfferBottomSheetDialogFragment.companion;
    }
}
