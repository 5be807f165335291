package app.feature.home

import app.content.model.ViewerTarget
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.home.HomeFragment

class MainActivityEventHandler(
    private val homeFragment: HomeFragment
) : Function1<ViewerTarget, Unit> {
    override fun invoke(p1: ViewerTarget) {
        // Only Channel and UserViewer are acted on, and any other target does nothing. Navigation
        // is also skipped when the activity is not a MainActivity.
        when (p1) {
            is ViewerTarget.Channel -> {
                (homeFragment.activity as? MainActivity)?.navigateToChannel2(p1.channelId)
            }
            is ViewerTarget.UserViewer -> {
                (homeFragment.activity as? MainActivity)?.navigateToUser2(p1.user)
            }
            else -> Unit
        }
    }
}
