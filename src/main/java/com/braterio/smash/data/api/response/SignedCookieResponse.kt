/*
 * Carries the signed cookie string. Its JSON key is "cookies", while the property is named cookie.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedCookieResponse(
    @Json(name = "cookies")
    val cookie: String
)
