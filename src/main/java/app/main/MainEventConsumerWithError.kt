/*
 * Routes a ViewerTarget to MainActivity navigation for channel, live info and user targets,
 * passing each target's id or user; every other target is ignored.
 */
package app.main

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity

class MainEventConsumerWithError(
	private val activity: MainActivity
): (ViewerTarget) -> Unit {
	override fun invoke(target: ViewerTarget) {
		when(target) {
			is ViewerTarget.Channel -> activity.navigateToChannel2(target.channelId)
			is ViewerTarget.LiveInfo -> activity.navigateToLiveInfo2(target.liveInfoId)
			is ViewerTarget.UserViewer -> activity.navigateToUser2(target.user)
			else -> Unit
		}
	}
}
