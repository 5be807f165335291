/*
 * Routes a ViewerTarget to MainActivity navigation. Channel targets open the channel screen,
 * UserViewer targets open the user screen, and every other target is ignored.
 */
package app.main

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity

class MainEventConsumer(
	private val activity: MainActivity
): (ViewerTarget) -> Unit {
	override fun invoke(target: ViewerTarget) {
		when(target) {
			is ViewerTarget.Channel -> activity.navigateToChannel2(target.channelId)
			is ViewerTarget.UserViewer -> activity.navigateToUser2(target.user)
			else -> Unit
		}
	}
}
