/*
 * Describes a live item: its id, name, thumbnail and channel logo URLs, and its start and end
 * times held as Date.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NextLiveItemResponse(
    val id: Long,
    val name: String,
    val thumbnailUrl: String,
    val channelLogoImageUrl: String,
    val startTime: Date,
    val endTime: Date,
)
