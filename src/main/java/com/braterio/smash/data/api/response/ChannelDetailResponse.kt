/*
 * Detail of one channel: text and image fields, broadcast cycle, two my-list flags, and lists of
 * upcoming lives, series and recommended episodes, all non-null and without defaults.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelDetailResponse(
    val id: Long,
    val name: String,
    val description: String,
    val shareText: String,
    val headerUrl: String,
    val iconUrl: String,
    val broadcastCycle: String,
    val isInMyList: Boolean,
    val myListEnabled: Boolean,
    val upcomingLives: List<NextLiveItemResponse>,
    val series: List<SeriesInChannelResponse>,
    val recommendedEpisodes: List<EpisodeItemResponse>
)
