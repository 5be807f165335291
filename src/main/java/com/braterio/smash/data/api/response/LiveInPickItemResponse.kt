package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * Data class for live info in picks (broadcasts/live events)
 * Field names match actual API response
 */
@JsonClass(generateAdapter = true)
data class LiveInPickItemResponse(
    val id: Long,
    val name: String,
    val thumbnailImageUrl: String,
    val isPublic: Boolean,
    val liveInfoId: Long,
    val channelId: Long,
    val channelName: String,
    val channelIconImageUrl: String
)
