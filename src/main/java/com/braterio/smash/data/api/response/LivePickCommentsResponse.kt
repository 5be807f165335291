/*
 * Holds one page of comment picks and whether another page follows.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePickCommentsResponse(
    val hasNext: Boolean,
    val picks: List<LivePickCommentItemResponse>,
)
