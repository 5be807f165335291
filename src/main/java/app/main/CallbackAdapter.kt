package app.main

import androidx.navigation.ui.AppBarConfiguration

// the given callback is not kept
class CallbackAdapter(
	callback: () -> Any?,
) : AppBarConfiguration.OnNavigateUpListener {

	/**
	 * Up is left unhandled, since no callback is kept.
	 */
	override fun onNavigateUp(): Boolean = false

}
