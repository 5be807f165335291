/*
 * Returns the system notification view model from the plan fragment's provider for any requested
 * class. The unchecked cast is erased, so a wrong type fails only where the result is used.
 */
package app.subscription.settings.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.subscription_plan.SubscriptionPlanFragment

class SubscriptionPlanSystemNotificationFactory(val fragment: SubscriptionPlanFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
