/*
 * Holds a login result's status string and its newly-registered flag.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResultResponse(
    val status: String,
    val isNewlyRegistered: Boolean
)
