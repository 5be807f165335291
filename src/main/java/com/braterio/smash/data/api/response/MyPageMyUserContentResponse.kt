/*
 * Bundles a user's details with the lists of picks and channels in one response.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPageMyUserContentResponse(
    val user: MyUserDetailResponse,
    val picks: List<PickDetailItemResponse>,
    val channels: List<MyListChannelItemResponse>
)
