/*
 * Calls liveInfoRepository.fetchCoins with liveId and puts the result into the view model's
 * relatedLivesState.
 */
package app.live.viewer

internal class FetchJoinGroupViewingsContinuation(
    private val viewModel: LiveViewModel,
    private val liveId: Long
) {

    suspend operator fun invoke() {
        viewModel.relatedLivesState.value =
            viewModel.liveInfoRepository.fetchCoins(liveId)
    }
}
