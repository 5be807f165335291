/*
 * Holds one stream entry, where hls, quality and presentation are all required non-null strings.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingUrlItemResponse(
    val hls: String,
    val quality: String,
    val presentation: String
)
