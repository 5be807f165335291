/*
 * Holds the id, uuid, comment text and ng flag of a created live comment.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLiveCommentResponse(
    val id: Long,
    val uuid: String,
    val comment: String,
    val ng: Boolean
)
