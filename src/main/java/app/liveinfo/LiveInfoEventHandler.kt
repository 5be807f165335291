/*
 * Navigates from a viewer target: a channel goes to its channel page and a user viewer to that
 * user, both through MainActivity. Other targets, or a host that is not a MainActivity, do
 * nothing.
 */
package app.liveinfo

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.live_info.LiveInfoFragment

class LiveInfoEventHandler(
    private val fragment: LiveInfoFragment
) : (ViewerTarget) -> Unit {

    override fun invoke(target: ViewerTarget) {
        if (target is ViewerTarget.Channel) {
            return (fragment.activity as? MainActivity)?.navigateToChannel(target.channelId)
                ?: Unit
        } else if (target is ViewerTarget.UserViewer) {
            return (fragment.activity as? MainActivity)?.navigateToUser(target.user)
                ?: Unit
        }
    }
}
