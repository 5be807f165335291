/*
 * Holds one channel entry: a numeric id, a name and an icon URL.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyListChannelItemResponse(
    val id: Long,
    val name: String,
    val iconUrl: String
)
