/*
 * Describes a shared item as one of five serializable variants; each holds only the Long ids of
 * its kind, and only the group-viewing one holds three.
 */
package com.braterio.smash.model

import java.io.Serializable

sealed class AnalyticsShare : Serializable {
    data class ShareChannel(val channelId: Long): AnalyticsShare()
    data class ShareLiveInfo(val liveInfoId: Long): AnalyticsShare()
    data class ShareLiveGroupViewing(val channelId: Long, val liveInfoId: Long, val liveGroupViewingId: Long): AnalyticsShare()
    data class SharePickEpisode(val episodeId: Long): AnalyticsShare()
    data class SharePickLive(val liveId: Long): AnalyticsShare()
}
