/*
 * Creates the offer view model for an activity by delegating to the activity's injected factory,
 * whatever class is requested.
 */
package app.subscription.offer

import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity
import com.braterio.smash.model.SubscriptionPlan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: SubscriptionOfferActivity) : ViewModelProvider.NewInstanceFactory()
{

    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // If the extra is missing, this cast throws.
        val subscriptionPlan = activity.intent.getSerializableExtra("EXTRA_SUBSCRIPTION_PLAN") as SubscriptionPlan
        return activity.subscriptionOfferViewModelFactory.create(subscriptionPlan.planId) as T
    }
}
