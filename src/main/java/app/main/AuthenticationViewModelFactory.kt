/*
 * Gives the ViewModel store the AuthenticationViewModel from the activity's provider field,
 * whatever class is requested, using an unchecked cast.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AuthenticationViewModelFactory(
	private val activity: BaseActivity
) : ViewModelProvider.NewInstanceFactory() {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		@Suppress("UNCHECKED_CAST") return activity.authenticationViewModelFactory.get() as T
	}
}
