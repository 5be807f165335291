/*
 * Holds the channels returned for one search.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchChannelsResponse(
    val channels: List<SearchChannelItemResponse>
)
