/*
 * Fetches the follower page that follows lastChannelId and stores it in searchResult.
 */
package app.search.viewmodel

suspend fun SearchViewModel.fetchChannelsMore(pageSize: Int) {
    val item = channelRepository.fetchFollowers(lastChannelId, pageSize)
    searchResult.value = item
}
