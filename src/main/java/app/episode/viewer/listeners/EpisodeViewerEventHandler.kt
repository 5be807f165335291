/*
 * Routes viewer targets picked in the episode viewer. Channel and user targets go to the hosting
 * activity when it implements ViewerEventListener; otherwise they are dropped. An episode-viewer
 * target reattaches the player to the pick-comment sheet, if one is shown, and then switches the
 * player mode to PLAY_OVERLAY.
 */
package app.episode.viewer.listeners

import app.content.model.ViewerTarget
import app.feature.viewer.ViewerEventListener
import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment

class EpisodeViewerEventHandler(private val viewerFragment: EpisodeViewerFragment) : (ViewerTarget) -> Unit {
    override fun invoke(target: ViewerTarget) {
        // Target kinds not listed here fall to the else branch and are ignored.
        when (target) {
            is ViewerTarget.Channel -> (viewerFragment.activity as? ViewerEventListener)?.onChannelUnfollowed(target.channelId)
            is ViewerTarget.UserViewer -> (viewerFragment.activity as? ViewerEventListener)?.onUserSelected(target.user)
            is ViewerTarget.EpisodeViewer -> {
                (viewerFragment.childFragmentManager.findFragmentByTag(EpisodePickCommentBottomSheetDialogFragment::class.java.name)
                    as? EpisodePickCommentBottomSheetDialogFragment)?.attachPlayer()
                // Runs whether or not the sheet was found; the lookup by the sheet class's name
                // tag yields null when no sheet is attached.
                viewerFragment.playerModeController.changeMode(PlayerMode.PLAY_OVERLAY)
            }
            else -> Unit
        }
    }
}
