package app.feature.home

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.home.HomeFragment

internal class HomeEventHandler(
    private val homeFragment: HomeFragment
) : Function1<ViewerTarget, Unit> {
    override fun invoke(p1: ViewerTarget) {
        // Unlike MainActivityEventHandler, this also handles LiveInfo. Other targets are ignored,
        // and nothing happens when the activity is not a MainActivity.
        when (p1) {
            is ViewerTarget.Channel -> {
                (homeFragment.activity as? MainActivity)?.navigateToChannel2(p1.channelId)
            }
            is ViewerTarget.LiveInfo -> {
                (homeFragment.activity as? MainActivity)?.navigateToLiveInfo2(p1.liveInfoId)
            }
            is ViewerTarget.UserViewer -> {
                (homeFragment.activity as? MainActivity)?.navigateToUser2(p1.user)
            }
            else -> Unit
        }
    }
}
