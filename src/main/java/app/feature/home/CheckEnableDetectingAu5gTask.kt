/*
 * Fetches the follow count, bypassing the cache, and on success only posts whether it is above
 * zero to isPreviewing.
 */
package app.feature.home

import app.content.model.Resource

suspend fun checkEnableDetectingAu5gTask(viewModel: HomeViewModel) {
    val result = viewModel.channelRepository.fetchFollowCount(invalidateCache = true)
    if (result is Resource.Success) {
        val hasFollow = result.value.toLong() > 0

        viewModel.isPreviewing.postValue(hasFollow)
    }
}
