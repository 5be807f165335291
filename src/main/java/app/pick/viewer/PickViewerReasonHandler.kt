/*
 * Implements a function type so it can be passed directly as the reason-chosen callback,
 * forwarding pickId and the reason's id to the fragment's view model.
 */
package app.pick.viewer

import app.content.model.ReportReason
import com.braterio.smash.feature.pick_viewer.PickViewerFragment

/**
 * 通報理由が選択されたときにピックを通報するクラスです。
 */
internal class PickViewerReasonHandler(
    private val fragment: PickViewerFragment,
    private val pickId: Long
) : (ReportReason) -> Unit {
    override fun invoke(reason: ReportReason) {
        fragment.pickViewerViewModel.reportPick(pickId, reason.id)
    }
}
