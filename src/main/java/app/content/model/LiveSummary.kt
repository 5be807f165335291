/*
 * Holds a live's id plus channel and live-info ids, either of which may be null.
 */
package app.content.model

data class LiveSummary(
    val id: Long,
    val channelId: Long?,
    val liveInfoId: Long?
)
