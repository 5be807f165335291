package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * Response for live group viewing.
 * Maps the gvList array from the API
 */
@JsonClass(generateAdapter = true)
data class LiveGroupViewingResponse(
    val gvList: List<LiveGroupViewingItemResponse>
)
