/*
 * Reports userId with reasonId through reportRepository and stores the result in reportState,
 * which comment reports also use.
 */
package app.live.viewer

internal class ReportUserContinuation(
    private val viewModel: LiveViewModel,
    private val userId: Long,
    private val reasonId: Long
) {

    suspend operator fun invoke() {
        viewModel.reportState.value =
            viewModel.reportRepository.reportUser(userId, reasonId)
    }
}
