/*
 * Wraps a single required UpdatedUserResponse under the JSON key user.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedOnboardingResponse(
    val user: UpdatedUserResponse
)
