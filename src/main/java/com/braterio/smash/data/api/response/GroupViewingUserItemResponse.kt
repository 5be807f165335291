/*
 * Holds a user's id, nickname and avatar URL, all required and non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupViewingUserItemResponse(
    val id: Long,
    val nickname: String,
    val avatarUrl: String
)
