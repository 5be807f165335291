/*
 * Holds one page of SearchChannelItemResponse entries along with a hasNext flag.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelsPagingResponse(
    val hasNext: Boolean,
    val channels: List<SearchChannelItemResponse>,
)
