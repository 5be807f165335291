package app.episode.viewer.listeners

import com.braterio.smash.feature.episode_viewer.EpisodeVideoViewModel
import timber.log.Timber

suspend fun sendEpisodeViewCoroutine(viewModel: EpisodeVideoViewModel) {
    // Exceptions go to Timber.e and are not rethrown to the caller.
    try {
        viewModel.episodeRepository.likeEpisode(viewModel.episodeId)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
