package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * 更新个人资料响应
 */
@JsonClass(generateAdapter = true)
data class UpdatedProfileResponse(
    val user: MyUserDetailResponse
)
