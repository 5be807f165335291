/*
 * One in-app message entry read from JSON; all four strings are required.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppMessageItemResponse(
    val name: String,
    val imageUrl: String,
    val actionUrl: String,
    val actionText: String
)
