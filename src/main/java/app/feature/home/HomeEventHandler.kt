package app.feature.home

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.home.HomeFragment

internal class HomeEventHandler(
    private val homeFragment: HomeFragment
) : Function1<ViewerTarget, Unit> {
    override fun invoke(p1: ViewerTarget) {
        // Unlike MainActivityEventHandler, this also handles LiveInfo. Other targets are ignored,
        // and nothing happens when N() is not a MainActivity.
        when (p1) {
            is ViewerTarget.Channel -> {
                (homeFragment.N() as? MainActivity)?.navigateToChannel2(p1.channelId)
            }
            is ViewerTarget.LiveInfo -> {
                (homeFragment.N() as? MainActivity)?.navigateToLiveInfo2(p1.liveInfoId)
            }
            is ViewerTarget.UserViewer -> {
                (homeFragment.N() as? MainActivity)?.navigateToUser2(p1.user)
            }
        }
    }
}
