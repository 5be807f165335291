/*
 * Gives the ViewModel store the view model from MainActivity's mainViewModelFactory provider,
 * whatever class is requested, using an unchecked cast.
 */
package app.main

import com.braterio.smash.feature.MainActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainViewModelFactory(
	private val activity: MainActivity,

	) : ViewModelProvider.NewInstanceFactory() {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		@Suppress("UNCHECKED_CAST") return activity.mainViewModelFactory.get() as T
	}
}
