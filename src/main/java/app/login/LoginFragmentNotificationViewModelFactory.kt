/*
 * Gives ViewModelProvider the object from fragment.systemNotificationViewModelFactory.get(), cast
 * to whatever type was requested.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.login.LoginFragment

class LoginFragmentNotificationViewModelFactory(private val fragment: LoginFragment) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a mismatched type fails only where the result is used.
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
