/*
 * Holds one required string read from the JSON key "status".
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    val status: String
)
