/*
 * Holds an optional list of episode detail items; null is allowed.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodesResponse(
    val episodes: List<EpisodeDetailItemResponse>?,
)
