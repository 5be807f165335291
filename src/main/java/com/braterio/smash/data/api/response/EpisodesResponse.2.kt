package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * episodes may be null, so a missing key or a JSON null both parse.
 */
@JsonClass(generateAdapter = true)
data class EpisodesResponse(
    val episodes: List<EpisodeDetailItemResponse>?
)
