/*
 * Describes one picked comment attached to an episode, and its annotation asks Moshi to generate
 * the JSON adapter.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only streamingUrl and shareText may be null or absent in the JSON.
 */
@JsonClass(generateAdapter = true)
data class EpisodePickCommentItemResponse(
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
    val episode: EpisodeInPickItemResponse
)
