/*
 * Looks up channels by name and stores the result in channelsResult.
 */
package app.search.viewmodel

suspend fun SearchViewModel.searchChannels(query: String) {
    val channels = channelRepository.fetchUserByName(query)
    channelsResult.value = channels
}
