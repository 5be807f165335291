/*
 * Sends a report of commentText for liveId through reportRepository and stores what it returns in
 * reportState.
 */
package app.live.viewer

internal class ReportLiveCommentContinuation(
    private val viewModel: LiveViewModel,
    private val commentText: String,
    private val liveId: Long
) {

    suspend operator fun invoke() {
        viewModel.reportState.value =
            viewModel.reportRepository.reportComment(commentText, liveId)
    }
}
