/*
 * Tags content by Long ids in three serializable variants, and only the subscription-live case
 * carries a bare live id with no channel.
 */
package com.braterio.smash.model

import java.io.Serializable

sealed class AnalyticsContent : Serializable {
    data class AnalyticsLive(val channelId: Long, val liveInfoId: Long, val liveId: Long): AnalyticsContent()
    data class AnalyticsEpisode(val channelId: Long, val seriesId: Long, val episodeId: Long): AnalyticsContent()
    data class AnalyticsSubscriptionLive(val liveId: Long): AnalyticsContent()
}
