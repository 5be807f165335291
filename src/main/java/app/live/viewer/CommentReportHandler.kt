/*
 * Reports from a live viewer either a single comment or, when no comment uuid was given, the user,
 * passing the chosen reason's id to the fragment's live viewer view model.
 */
package app.live.viewer

import app.content.model.ReportReason
import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.model.User

class CommentReportHandler(
    private val commentUuid: String?,
    private val fragment: LiveFragment,
    private val user: User
) : (ReportReason) -> Unit {
    override fun invoke(reason: ReportReason) {
        if (commentUuid != null) {
            fragment.liveViewerViewModel.reportLiveComment(
                commentUuid,
                reason.id
            )
        } else {
            fragment.liveViewerViewModel.reportUser(
                user.userId,
                reason.id
            )
        }
    }
}
