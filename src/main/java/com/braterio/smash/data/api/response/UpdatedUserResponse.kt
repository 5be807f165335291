package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * 更新用户响应
 */
@JsonClass(generateAdapter = true)
data class UpdatedUserResponse(
    val id: Long,
    val nickName: String
)
