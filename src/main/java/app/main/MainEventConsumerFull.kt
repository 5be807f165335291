/*
 * Routes a ViewerTarget to MainActivity navigation for channel, user, episode viewer and live
 * viewer targets. Episode targets pass the series id, episode id and thumbnail; live targets pass
 * the live id and thumbnail. Any other target does nothing.
 */
package app.main

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity

class MainEventConsumerFull(
	private val activity: MainActivity
): (ViewerTarget) -> Unit {
	override fun invoke(target: ViewerTarget) {
		when(target) {
			is ViewerTarget.Channel -> activity.navigateToChannel2(target.channelId)
			is ViewerTarget.UserViewer -> activity.navigateToUser2(target.user)
			is ViewerTarget.EpisodeViewer -> activity.navigateToEpisodeViewer(
				seriesId = target.seriesId,
				episodeId = target.episodeId,
				thumbnailUrl = target.thumbnailUrl,
			)
			is ViewerTarget.LiveViewer -> activity.navigateToLiveViewer(
				liveId = target.liveId,
				thumbnailUrl = target.thumbnailUrl,
			)
			else -> Unit
		}
	}
}
