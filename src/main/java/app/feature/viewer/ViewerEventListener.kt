/*
 * Callbacks for picking an episode, live or user, following a series and unfollowing a channel.
 */
package app.feature.viewer

import com.braterio.smash.model.User

interface ViewerEventListener {

    fun onEpisodeSelected(episodeId: Long, seriesId: Long, thumbnailUrl: String)

    fun onLiveSelected(liveId: Long, thumbnailUrl: String)

    fun onUserSelected(user: User)

    fun onSeriesFollowed(seriesId: Long)

    fun onChannelUnfollowed(channelId: Long)

}
