/*
 * Wraps the single user detail object of a profile reply.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse (
    val user: UserDetailResponse
)
