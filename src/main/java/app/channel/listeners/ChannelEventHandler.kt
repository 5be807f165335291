/*
 * Routes a viewer target for the channel screen: a channel target reloads this fragment's channel,
 * a user target opens that user through the main activity if the host is one, and every other
 * target is ignored.
 */
package app.channel.listeners

import app.content.model.ViewerTarget
import app.content.model.ViewerTarget.Channel
import app.content.model.ViewerTarget.UserViewer
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.channel.ChannelFragment

class ChannelEventHandler(
        private val fragment: ChannelFragment) : (ViewerTarget) -> Unit {

    override fun invoke(target: ViewerTarget) {
        when (target) {
            is Channel -> {
                fragment.stateViewModel
                        .apply {
                            // Assigned before the fetch starts so the new id is already in place
                            // when fetchChannel runs.
                            channelId = target.channelId

                            fetchChannel(isRefreshing = false)
                        }
            }
            is UserViewer -> (fragment.activity as? MainActivity)?.navigateToUser(target.user)
            else -> {}
        }
    }

}
