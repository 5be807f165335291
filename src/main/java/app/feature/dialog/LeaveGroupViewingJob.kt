/*
 * Asks the repository to leave the view model's group viewing and writes the Resource to
 * leaveResult, which feeds leaveModel.
 */
package app.feature.dialog

class LeaveGroupViewingJob(
    private val viewModel: LiveGroupViewingAllUserBottomSheetViewModel
) {
    suspend fun leave(){
        val result = viewModel.liveGroupViewingRepository.leaveGroupViewing(viewModel.groupViewingId)
        viewModel.leaveResult.value = result
    }
}
