/*
 * Sends the same request as the first-page job but writes to moreUsersResult, so the view model
 * appends the page as an extra one.
 */
package app.feature.dialog

class FetchGroupViewingUsersMoreJob(
    private val viewModel: LiveGroupViewingAllUserBottomSheetViewModel,
    private val limit: Int
) {
    suspend fun fetch(){
        val result = viewModel.liveGroupViewingRepository.reportViewer(viewModel.groupViewingId, viewModel.lastUserId, limit)
        viewModel.moreUsersResult.value = result
    }
}
