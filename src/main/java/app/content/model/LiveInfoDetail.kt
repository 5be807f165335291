/*
 * Details of a live: its start and end times, share text, channel and lives list, plus a status
 * and group viewing that may be null.
 */
package app.content.model

import java.util.Date

data class LiveInfoDetail(
    val id: Long,
    val title: String,
    val description: String,
    val status: LiveStatus?,
    val liveStartAt: Date,
    val liveEndAt: Date,
    val shareText: String,
    val channel: ChannelDetail,
    val lives: List<Live>,
    val gvEnabled: Boolean,
    val groupViewing: LiveOwnerGroupViewing?,
)
