/*
 * Sends outputFile with its start and end times to the repository's thumbnail upload as a VIDEO
 * pick for the view model's episode, then stores the result it returns in pickSource.
 */
package app.episode.viewer.listeners

import com.braterio.smash.feature.episode_viewer.EpisodeVideoViewModel
import com.braterio.smash.model.PickMedia
import java.io.File

suspend fun createEpisodeVideoPickCoroutine(
    viewModel: EpisodeVideoViewModel,
    startMillis: Long,
    endMillis: Long,
    outputFile: File
) {
    viewModel.pickSource.value = viewModel.accountRepository.uploadThumbnail(
        episodeId = viewModel.episodeId,
        startMillis = startMillis,
        endMillis = endMillis,
        source = outputFile,
        type = PickMedia.VIDEO
    )
}
