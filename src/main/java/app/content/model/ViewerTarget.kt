/*
 * Names what a viewer should open: none, empty, or a channel, pick, user, live, episode or
 * group-viewing target carrying the id or user it needs.
 */
package app.content.model

sealed class ViewerTarget {
    object None : ViewerTarget()
    object Empty : ViewerTarget()
    data class Channel(val channelId: Long) : ViewerTarget()
    data class PickViewer(val pickId: Long) : ViewerTarget()
    data class UserViewer(val user: com.braterio.smash.model.User) : ViewerTarget()
    data class LiveInfo(val liveInfoId: Long) : ViewerTarget()
    data class LiveViewer(
        val liveId: Long,
        val thumbnailUrl: String = ""
    ) : ViewerTarget()
    /**
     * Unlike LiveViewer, this variant gives the thumbnail URL no default, so it must be supplied.
     */
    data class EpisodeViewer(
        val episodeId: Long,
        val seriesId: Long,
        val thumbnailUrl: String
    ) : ViewerTarget()
    data class GroupViewingViewer(val inviteKey: String) : ViewerTarget()
}
