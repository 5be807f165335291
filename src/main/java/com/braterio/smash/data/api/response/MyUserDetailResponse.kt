/*
 * Holds a user's id, nickname, signature, bio and avatar URL, and every one of them is required
 * and non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyUserDetailResponse(
    val id: Long,
    val nickName: String,
    val signature: String,
    val bio: String,
    val avatarUrl: String,
)
