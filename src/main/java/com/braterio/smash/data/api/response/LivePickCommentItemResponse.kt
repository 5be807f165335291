/*
 * Holds one picked comment from the API, with its poster's details and the live it belongs to.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * streamingUrl and shareText may be null or absent; every other property must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class LivePickCommentItemResponse(
    val id: Long,
    val comment: String,
    val thumbnailImageUrl: String,
    val userId: Long,
    val userAvatarUrl: String,
    val userNickName: String,
    val streamingUrl: String?,
    val postedAt: Date,
    val pickType: String,
    val media: String,
    val permission: String,
    val permissionSupplement: String,
    val shareText: String?,
    val live: LiveInPickItemResponse
)
