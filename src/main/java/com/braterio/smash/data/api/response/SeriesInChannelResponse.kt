/*
 * Holds one series from JSON: id, title and description are required, while latestRelease and
 * episodes may be null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SeriesInChannelResponse(
    val id: Long,
    val title: String,
    val description: String,
    val latestRelease: Date?,
    val episodes: List<EpisodeItemResponse>?
)
