/*
 * Moshi model mapping a comment JSON object's short keys onto readable properties.
 */
package com.braterio.smash.data.web_socket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON that lacks any key or holds null, since no property is
 * nullable or has a default.
 */
@JsonClass(generateAdapter = true)
internal data class CommentItemResponse(
    // ci - comment item id
    @Json(name = "ci") val id: Long,
    @Json(name = "pt") val postType: Int,
    @Json(name = "uu") val uuid: String,
    @Json(name = "ui") val userId: Long,
    @Json(name = "un") val userName: String,
    @Json(name = "ua") val userAvatarUrl: String,
    @Json(name = "t") val text: String
)
