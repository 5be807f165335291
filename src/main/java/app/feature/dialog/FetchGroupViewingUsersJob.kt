/*
 * Requests one page of viewers by passing the view model's groupViewingId, lastUserId cursor and
 * the limit to reportViewer, then writes the Resource to usersResult.
 */
package app.feature.dialog

class FetchGroupViewingUsersJob(
    private val viewModel: LiveGroupViewingAllUserBottomSheetViewModel,
    private val limit: Int
) {
    suspend fun fetch(){
        val result = viewModel.liveGroupViewingRepository.reportViewer(viewModel.groupViewingId, viewModel.lastUserId, limit)
        viewModel.usersResult.value = result
    }
}
