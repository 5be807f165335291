/*
 * Wraps a single required channel detail object under the "channel" key.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelResponse(
    val channel: ChannelDetailResponse
)
