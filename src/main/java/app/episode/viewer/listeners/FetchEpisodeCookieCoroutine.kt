/*
 * Fetches the episode's status from the repository and stores it in the view model's cookieSource.
 */
package app.episode.viewer.listeners

import com.braterio.smash.feature.episode_viewer.EpisodeVideoViewModel

suspend fun fetchEpisodeCookieCoroutine(viewModel: EpisodeVideoViewModel) {
    viewModel.cookieSource.value = viewModel.episodeRepository.getEpisodeStatus(viewModel.episodeId)
}
