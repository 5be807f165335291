/*
 * Holds a hasNext flag and a list of pick comment items, both required.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodePickCommentsResponse(
    val hasNext: Boolean,
    val picks: List<EpisodePickCommentItemResponse>,
)
