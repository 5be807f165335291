/*
 * Loads the episode's pick info into picksResult, which drives the view model's uiState.
 */
package app.episode.viewer.listeners

suspend fun fetchPicksCoroutine(viewModel: EpisodePickSelectBottomSheetViewModel) {
    viewModel.picksResult.value = viewModel.accountRepository.fetchPickInfo(viewModel.episodeId)
}
