/*
 * Wraps the list of online users, which is required and non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupViewingOnlineUsersResponse(
    val users: List<GroupViewingUserItemResponse>
)
