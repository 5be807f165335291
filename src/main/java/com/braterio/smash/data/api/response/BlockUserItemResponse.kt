/*
 * One blocked user entry: numeric id, nickname and avatar URL, all required.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockUserItemResponse(
    val userId: Long,
    val nickname: String,
    val avatarUrl: String
)
