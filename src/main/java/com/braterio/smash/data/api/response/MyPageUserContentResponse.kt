/*
 * Holds a user detail plus pick and channel lists, and @JsonClass makes Moshi generate its JSON
 * adapter.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPageUserContentResponse(
    val user: UserDetailResponse,
    val picks: List<PickDetailUserItemResponse>,
    val channels: List<MyListChannelItemResponse>,
)
