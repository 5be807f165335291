package app.main

import k.r.t0
import k.r.y0

class NetworkViewModelFactory(
	private val activity: BaseActivity
) : y0() {
	/**
	 * modelClass is ignored; the activity's provider must be set before first access.
	 */
	override fun <T : t0?> a(modelClass: Class<T>): T {
		@Suppress("UNCHECKED_CAST") return activity.networkViewModelFactory.get() as T
	}
}
