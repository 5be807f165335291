/*
 * Wraps the full list of licence entries returned in one response.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenceResponse(
    val licences: List<LicenceItemResponse>
)
