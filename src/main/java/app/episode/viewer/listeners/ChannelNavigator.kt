package app.episode.viewer.listeners

/**
 * Opens the channel page of a channel.
 */
fun interface ChannelNavigator {
    fun openChannel(channelId: Long)
}
