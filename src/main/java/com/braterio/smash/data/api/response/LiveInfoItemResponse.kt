/*
 * Immutable record of six required, non-null fields that Moshi reads and writes through
 * LiveInfoItemResponseJsonAdapter.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveInfoItemResponse(

    val id: Long,

    val name: String,

    val startTime: Date,

    val endTime: Date,

    val coverUrl: String,

    val channelLogoUrl: String
)
