package app.common2

/**
 * Where an opened link leads in the main screen. Pick, Live and Channel open a viewer; the Route
 * kinds open a screen in the tab graphs, whose deep links read the intent's URI.
 */
sealed class DeepLink {
    object None : DeepLink()
    data class Pick(val pickId: Long) : DeepLink()
    data class Live(val liveId: Long, val thumbnailUrl: String) : DeepLink()
    /**
     * A group viewing invitation: channelId is the invite key of the group viewing, which the
     * live viewer joins.
     */
    data class Channel(val channelId: String) : DeepLink()
    data class ChannelRoute(val channelId: Long) : DeepLink()
    data class LiveInfoRoute(val liveInfoId: Long) : DeepLink()
    data class UserRoute(val userId: Long) : DeepLink()
}
