/*
 * Routes viewer events from the live page. Channel and user events go to the hosting activity when
 * it implements ViewerEventListener. Live events reload the picks in the pick-comment sheet when
 * that sheet is attached. Each case returns silently when its receiver is missing, and other
 * targets are ignored.
 */
package app.live.viewer

import app.content.model.ViewerTarget
import app.feature.viewer.ViewerEventListener
import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment

class LiveFragmentEventHandler(private val liveFragment: LiveFragment) : (ViewerTarget) -> Unit {

    override fun invoke(eventTarget: ViewerTarget) {
        when (eventTarget) {
            is ViewerTarget.Channel -> {
                // A channel event is reported as an unfollow.
                val listener = liveFragment.activity as? ViewerEventListener ?: return
                listener.onChannelUnfollowed(
                    eventTarget.channelId
                )
            }

            is ViewerTarget.UserViewer -> {
                val listener = liveFragment.activity as? ViewerEventListener ?: return
                listener.onUserSelected(
                    eventTarget.user
                )
            }

            is ViewerTarget.LiveViewer -> {
                // The sheet is found by using its class name as the tag, so it is only found if it
                // was shown with that tag.
                val sheet = liveFragment.childFragmentManager.findFragmentByTag(
                    LivePickCommentBottomSheetDialogFragment::class.java.name
                ) as? LivePickCommentBottomSheetDialogFragment ?: return
                sheet.reloadPicks()
            }

            else -> {
            }
        }
    }
}
