/*
 * Describes one group-viewing user with an id, nickname, avatar URL and gvUserId, all required.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupViewingUserDetailItemResponse(
    val id: Long,
    val nickname: String,
    val avatarUrl: String,
    val gvUserId: Long
)
