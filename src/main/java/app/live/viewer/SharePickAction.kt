/*
 * Opens the share bottom sheet for a pick. The sheet is titled with the L_SHARE_PICK string and
 * carries the given share text and liveId, plus an analytics event built from shareItem's id
 * rather than from the liveId argument.
 */
package app.live.viewer

import app.content.model.LiveDetail
import app.feature.dialog.ShareBottomSheetDialogFragmentArgs
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.model.AnalyticsShare

class SharePickAction(private val fragment: LiveFragment, val shareItem: LiveDetail) :
    (Long, String) -> Unit {
    override fun invoke(liveId: Long, shareText: String) {
        val shareBottomSheet = ShareBottomSheetDialogFragment.newInstance(
            ShareBottomSheetDialogFragmentArgs(
                fragment.getString(R.string.L_SHARE_PICK),
                shareText,
                AnalyticsShare.SharePickLive(shareItem.id),
                liveId
            )
        )
        // Shown as a child of the fragment and tagged with the sheet's class name.
        shareBottomSheet.show(
            fragment.childFragmentManager,
            ShareBottomSheetDialogFragment::class.java.name
        )
    }


}
