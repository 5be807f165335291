/*
 * Holds a hasNext flag and a list of episode pick detail items, both required.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodePicksResponse(
    val hasNext: Boolean,
    val picks: List<PickDetailItemResponse.EpisodePickDetailItemResponse>,
)
