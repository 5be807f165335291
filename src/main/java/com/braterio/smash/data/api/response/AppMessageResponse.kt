/*
 * Top-level in-app message payload: a required list of message entries.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppMessageResponse(
    val messages: List<AppMessageItemResponse>
)
