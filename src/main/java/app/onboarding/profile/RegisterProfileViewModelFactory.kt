/*
 * Supplies the result of the fragment's registerProfileViewModelFactory provider for any requested
 * view model class, cast unchecked to T.
 */
package app.onboarding.profile

import com.braterio.smash.feature.onboarding.RegisterProfileFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RegisterProfileViewModelFactory(
    private val fragment: RegisterProfileFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.registerProfileViewModelFactory.get() as T
    }
}
