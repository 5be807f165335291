/*
 * Holds one group viewing list entry read from JSON: two ids, the owner's nickname and avatar, and
 * a user count.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveGroupViewingItemResponse(
    val id: Long,
    val ownerId: Long,
    val ownerNickname: String,
    val ownerAvatarUrl: String,
    val userCount: Int
)
