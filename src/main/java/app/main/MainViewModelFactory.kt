package app.main

import com.braterio.smash.feature.MainActivity
import k.r.t0
import k.r.y0

class MainViewModelFactory(
	private val activity: MainActivity,

	) : y0() {
	/**
	 * modelClass is ignored; the activity's provider must be set before first access.
	 */
	override fun <T : t0?> a(modelClass: Class<T>): T {
		@Suppress("UNCHECKED_CAST") return activity.mainViewModelFactory.get() as T
	}
}
