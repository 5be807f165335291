/*
 * Gives ViewModelProvider the object from activity.systemNotificationViewFactory.get(), cast to
 * whatever type was requested.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.login.LoginActivity

/**
 * [ViewModel] を生成するFactory
 */
class LoginActivityViewModelFactory(private val activity: LoginActivity) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a mismatched type fails only where the result is used.
        return activity.systemNotificationViewFactory.get() as T
    }
}
