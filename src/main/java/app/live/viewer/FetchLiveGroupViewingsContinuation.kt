/*
 * Calls fetchCoins with the view model's own liveInfoId and puts the result into
 * groupViewingsResult, where the sheet's observer rebuilds the UI.
 */
package app.live.viewer

internal class FetchLiveGroupViewingsContinuation(
    private val viewModel: LiveGroupViewingBottomSheetViewModel
) {

    suspend operator fun invoke() {
        viewModel.groupViewingsResult.value =
            viewModel.liveInfoRepository.fetchCoins(viewModel.liveInfoId)
    }
}
