/*
 * Holds one page of live picks and whether another page follows.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePicksResponse(
    val hasNext: Boolean,
    val picks: List<PickDetailItemResponse.LivePickDetailItemResponse>,
)
