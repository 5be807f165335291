/*
 * Holds the fields of one group viewing detail read from JSON, including the quick comment strings
 * and a list of comment items.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveGroupViewingDetailResponse(
    val id: Long,
    val inviteKey: String,
    val shareText: String,
    val ownerId: Long,
    val ownerNickname: String,
    val ownerAvatarUrl: String,
    val gvRoom: String,
    val onlineUserBadge: String,
    val isAlone: Boolean,
    val hasNext: Boolean,
    val quickComments: List<String>,
    val comments: List<LiveCommentItemResponse>
)
