/*
 * Gives ViewModelProvider the object from fragment.loginViewModelFactory.get(), cast to whatever
 * type was requested.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.login.LoginFragment

/**
 * [ViewModel] を生成するFactory
 */
class LoginFragmentLoginViewModelFactory(private val fragment: LoginFragment) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a mismatched type fails only where the result is used.
        return fragment.loginViewModelFactory.get() as T
    }
}
