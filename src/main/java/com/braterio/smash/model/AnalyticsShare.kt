package com.braterio.smash.model

import java.io.Serializable

/**
 * Sealed, so adding a case breaks every exhaustive `when` over it.
 */
sealed class AnalyticsShare : Serializable {
    data class Channel(val id: Long): AnalyticsShare()
    data class LiveInfo(val id: Long): AnalyticsShare()
    data class LiveGroupViewing(val channelId: Long, val liveInfoId: Long, val liveGroupViewingId: Long): AnalyticsShare()
    data class EpisodePick(val episodeId: Long): AnalyticsShare()
    data class LivePick(val liveId: Long): AnalyticsShare()
}
