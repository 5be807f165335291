/*
 * Wraps a single required live detail object read from JSON.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveResponse(
    val live: LiveDetailResponse
)
