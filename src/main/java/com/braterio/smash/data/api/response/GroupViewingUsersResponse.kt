/*
 * Holds a hasNext flag and a list of group viewing user detail items.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupViewingUsersResponse(
    val hasNext: Boolean,
    val users: List<GroupViewingUserDetailItemResponse>
)
