/*
 * Returns the view model from the registration fragment's systemNotificationViewModelFactory
 * provider for any requested class, cast unchecked to T.
 */
package app.onboarding.profile

import com.braterio.smash.feature.onboarding.RegisterProfileFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SystemNotificationViewModelFactory(
    private val fragment: RegisterProfileFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
