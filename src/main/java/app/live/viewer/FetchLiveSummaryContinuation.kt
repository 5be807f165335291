/*
 * Searches liveGroupViewingRepository by playLive's key and puts the result into liveSummaryState;
 * a null key throws NullPointerException before any search runs.
 */
package app.live.viewer

internal class FetchLiveSummaryContinuation(
    private val viewModel: LiveViewModel
) {

    suspend operator fun invoke() {
        viewModel.liveSummaryState.value =
            viewModel.liveGroupViewingRepository.search(viewModel.playLive.key!!)
    }
}
