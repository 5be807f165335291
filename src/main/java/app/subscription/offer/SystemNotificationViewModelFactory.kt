/*
 * Supplies the bottom sheet's system-notification view model by returning whatever the fragment's
 * systemNotificationViewModelFactory yields from get(), regardless of the requested class.
 */
package app.subscription.offer

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SystemNotificationViewModelFactory(private val fragment: SubscriptionOfferBottomSheetDialogFragment) : ViewModelProvider.NewInstanceFactory()
{

    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
