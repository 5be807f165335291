/*
 * Holds one login account entry: two strings and a connection flag.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAccountItemResponse(
    val presentation: String,
    val name: String,
    val isConnect: Boolean
)
