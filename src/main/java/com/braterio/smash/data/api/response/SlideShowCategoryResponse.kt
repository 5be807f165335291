/*
 * Holds a single required string, imageCategory, read from JSON.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlideShowCategoryResponse(
    val imageCategory: String
)
