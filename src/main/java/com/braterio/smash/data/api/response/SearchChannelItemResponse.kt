/*
 * Pairs a numeric channel id with the URL of its header image.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchChannelItemResponse(
    val id: Long,
    val headerImageUrl: String
)
