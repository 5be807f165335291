package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * 用户详情响应
 */
@JsonClass(generateAdapter = true)
data class UserDetailResponse(
    val id: Long,
    val nickName: String,
    val signature: String,
    val bio: String,
    val avatarUrl: String,
    val isBlocked: Boolean
)
