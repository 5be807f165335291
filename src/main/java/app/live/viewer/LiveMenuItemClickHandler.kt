/*
 * Handles menu clicks on the live screen by opening either a pick comment sheet or a pick share
 * sheet for the current live. Each branch reads liveDetail from the fragment's live info
 * viewmodel, packs arguments into a bundle, attaches click listeners and shows the sheet in the
 * fragment's child fragment manager.
 */
package app.live.viewer

import android.view.MenuItem
import com.braterio.smash.R
import com.braterio.smash.feature.episode_viewer.EpisodePickShareBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment

class LiveMenuItemClickHandler(
    private val fragment: LiveFragment
) : (MenuItem) -> Boolean {
    override fun invoke(element: MenuItem): Boolean {
        // ピックコメント・シェア(Select)
        when (element.itemId) {
            R.id.pick_comment_item -> {
                // If the live detail has not loaded yet, no sheet opens, but the click is still
                // reported as handled.
                val live = fragment.liveInfoViewModel.liveDetail.value ?: return true
                val args = LivePickCommentBottomSheetDialogFragmentArgs(
                    liveId = live.id,
                    channelIconUrl = live.channelIconUrl,
                    channelTitle = live.channelTitle,
                    liveTitle = live.title
                )
                LivePickCommentBottomSheetDialogFragment().run {
                    arguments = args.toBundle()
                    onPickCommentClickListener = PickSelectHandler(fragment)
                    onPickSelectButtonClickListener = PickSelectClickListener(live, fragment)
                    show(
                        fragment.childFragmentManager,
                        LivePickCommentBottomSheetDialogFragment::class.java.name
                    )
                }
            }
            R.id.pick_share_item -> {
                val live = fragment.liveInfoViewModel.liveDetail.value ?: return true
                val args = LivePickShareArgs(liveId = live.id)
                LivePickShareBottomSheetDialogFragment().run {
                    arguments = args.toBundle()
                    onPickClickListener = SharePickAction(fragment, live)
                    show(
                        fragment.childFragmentManager,
                        EpisodePickShareBottomSheetDialogFragment::class.java.name
                    )
                }
            }
        }
        // This returns true for every item, including ids not matched above, so the click is
        // always reported as consumed.
        return true
    }

}
