package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * Moshi decodes this through MyPageMyUserContentResponseJsonAdapter; all three fields are required
 * and non-null.
 */
@JsonClass(generateAdapter = true)
data class MyPageMyUserContentResponse(
    val user: MyUserDetailResponse,
    val picks: List<PickDetailItemResponse>,
    val channels: List<MyListChannelItemResponse>,
)
