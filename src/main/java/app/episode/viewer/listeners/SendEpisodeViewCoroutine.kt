package app.episode.viewer.listeners

import com.braterio.smash.feature.episode_viewer.EpisodeVideoViewModel

suspend fun sendEpisodeViewCoroutine(viewModel: EpisodeVideoViewModel) {
    // Exceptions go to w.a.a.c and are not rethrown to the caller.
    try {
        viewModel.episodeRepository.likeEpisode(viewModel.episodeId)
    } catch (e: Exception) {
        w.a.a.c(e)
    }
}
