/*
 * Holds one preview entry read from JSON: ids, live start and end times, a numeric status, a free
 * flag, preview stream URLs and image URLs.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LivePreviewItemResponse(
    val id: Long,
    val name: String,
    val startLiveAt: Date,
    val endLiveAt: Date,
    val status: Int,
    val isFree: Boolean,
    val previewUrls: List<StreamingUrlItemResponse>,
    val previewImageUrl: String,
    val channelCoverImageUrl: String,
    val channelBackgroundImageUrl: String,
    val liveInfoId: Long
)
