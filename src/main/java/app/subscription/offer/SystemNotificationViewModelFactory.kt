package app.subscription.offer

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment
import k.r.t0
import k.r.y0

class SystemNotificationViewModelFactory(private val fragment: SubscriptionOfferBottomSheetDialogFragment) : y0()
{

    override fun <T : t0> a(modelClass: Class<T>): T
    {
        // modelClass is ignored and the cast to T is unchecked, so a type mismatch surfaces only
        // at the caller.
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
