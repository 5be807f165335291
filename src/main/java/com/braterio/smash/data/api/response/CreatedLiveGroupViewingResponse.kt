/*
 * Holds the id, invite key and share text of a created live group viewing.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedLiveGroupViewingResponse(
    val id: Long,

    // 招待ID
    val inviteKey: String,

    val shareText: String
)
