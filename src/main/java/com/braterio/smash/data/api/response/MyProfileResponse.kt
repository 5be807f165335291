/*
 * Wraps a single MyUserDetailResponse under the JSON key user.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyProfileResponse(
    val user: MyUserDetailResponse,
)
