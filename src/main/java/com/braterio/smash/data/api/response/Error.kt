/*
 * Holds an error's type, title and numeric status, all required when parsed.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    val type: String,
    val title: String,
    val status: Int
)
