/*
 * Pairs a numeric id with a comment; both are required and non-null in the JSON.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedPickResponse(
    val id: Long,
    val comment: String
)
