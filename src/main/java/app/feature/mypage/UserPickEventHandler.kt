/*
 * Routes a tapped viewer target from the pick list. Channels open through the navigation graph
 * with ChannelFragmentArgs, while live and episode targets go to the host activity's viewer
 * launchers.
 */
package app.feature.mypage

import androidx.navigation.fragment.findNavController
import app.channel.listeners.ChannelFragmentArgs
import app.content.model.ViewerTarget
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.my_page.UserPickFragment

class UserPickEventHandler(private val fragment: UserPickFragment) : (ViewerTarget) -> Unit {
    override fun invoke(target: ViewerTarget) {
        // The viewer branches do nothing when the host activity is not a MainActivity, and any
        // other target kind is ignored. requireActivity throws if the fragment is not attached.
        when (target) {
            is ViewerTarget.Channel -> fragment.findNavController().navigate(R.id.channel, ChannelFragmentArgs(target.channelId).toBundle())
            is ViewerTarget.LiveViewer -> (fragment.requireActivity() as? MainActivity)?.launchLiveViewer(target.liveId, target.thumbnailUrl)
            is ViewerTarget.EpisodeViewer -> (fragment.requireActivity() as? MainActivity)?.launchEpisodeViewer(target.seriesId, target.episodeId, target.thumbnailUrl)
            else -> Unit
        }
    }
}
