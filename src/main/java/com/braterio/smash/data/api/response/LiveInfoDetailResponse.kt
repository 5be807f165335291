package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * Response for live info detail.
 */
@JsonClass(generateAdapter = true)
data class LiveInfoDetailResponse(
    val id: Long,
    val name: String,
    val description: String,
    val status: Int,
    val startScheduledAt: java.util.Date,
    val endScheduledAt: java.util.Date,
    val shareText: String,
    val gvEnabled: Boolean,
    val channelId: Long,
    val channelName: String,
    val channelDescription: String,
    val channelIconImageUrl: String,
    val channelHeaderImageUrl: String,
    val channelBroadcastCycle: String,
    val channelIsInMyList: Boolean,
    val channelMyListEnabled: Boolean,
    val lives: List<LiveItemResponse>
)
