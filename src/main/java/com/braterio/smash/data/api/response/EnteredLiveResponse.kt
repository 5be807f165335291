/*
 * Models the JSON payload for an entered live: its schedule and status, images, parent live info
 * and channel, streaming and socket endpoints, and group viewing details.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates the adapter for this class, which fails on a missing or null value in any field
 * except streamingUrls, and the Date fields need a Date adapter registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class EnteredLiveResponse(
    val liveId: Long,
    val name: String,
    val startLiveAt: Date,
    val endLiveAt: Date,
    val status: Int,
    val standbyImageUrl: String,
    val liveEndImageUrl: String,
    val pickable: Boolean,
    val isFree: Boolean,
    val liveInfoId: Long,
    val liveInfoName: String,
    val liveInfoDescription: String,
    val liveInfoCoverImageUrl: String,
    val liveInfoCoverStartScheduledAt: Date,
    val liveInfoCoverEndScheduledAt: Date,
    val liveInfoGvEnabled: Boolean,
    val channelId: Long,
    val channelName: String,
    val channelIconImageUrl: String,
    val channelLogoImageUrl: String,
    val channelIsInMyList: Boolean,
    val channelMyListEnabled: Boolean,
    val streamingUrls: List<StreamingUrlItemResponse>?,
    val socketUrl: String,
    val liveRoom: String,
    val groupViewingDetail: LiveGroupViewingDetailResponse
)
