/*
 * Holds the single shareText string of a response.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedShareTextResponse(
    val shareText: String
)
