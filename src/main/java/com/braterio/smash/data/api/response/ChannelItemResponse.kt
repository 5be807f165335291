/*
 * Holds one channel entry: a numeric id, a header image URL and a new flag.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelItemResponse(
    val id: Long,
    val headerImageUrl: String,
    val isNew: Boolean,
)
