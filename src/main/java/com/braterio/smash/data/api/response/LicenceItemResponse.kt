/*
 * Licence entry: a title string with a list of number strings.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenceItemResponse(
    val title: String,
    val numbers: List<String>
)
