/*
 * Creates the offer view model for the bottom sheet, taking the plan id from the fragment's own
 * offerViewModel and ignoring the requested class.
 */
package app.subscription.offer

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(private val fragment: SubscriptionOfferBottomSheetDialogFragment) : ViewModelProvider.NewInstanceFactory()
{

    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        return fragment.subscriptionOfferViewModelFactory.create(fragment.offerViewModel.subscriptionPlan.planId) as T
    }
}
