/*
 * Holds three required ids linking a live, its channel and info.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveSummaryResponse(
    val liveId: Long,
    val channelId: Long,
    val liveInfoId: Long
)
