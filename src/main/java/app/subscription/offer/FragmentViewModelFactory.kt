package app.subscription.offer

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment
import k.r.t0
import k.r.y0

class FragmentViewModelFactory(private val fragment: SubscriptionOfferBottomSheetDialogFragment) : y0()
{

    override fun <T : t0> a(modelClass: Class<T>): T
    {
        // offerViewModel is read inside this call, not when the factory is constructed.
        return fragment.subscriptionOfferViewModelFactory.create(fragment.offerViewModel.subscriptionPlan.planId) as T
    }
}
