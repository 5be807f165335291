/*
 * Loads channel settings without forcing an update into the view model's limited-channel state.
 */
package app.feature.home

class FetchLimitedChannelJob(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel._limitedChannelState.value = viewModel.channelRepository.fetchSettings(forceUpdate = false)
    }
}
