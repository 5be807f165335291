/*
 * Holds the onlineUserBadge string, which the JSON must supply and may not set to null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedGroupViewingOnlineStatusResponse(
    val onlineUserBadge: String
)
