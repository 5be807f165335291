/*
 * Blocked user entries plus a required hasNext flag.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockUserResponse(
    val hasNext: Boolean,
    val users: List<BlockUserItemResponse>
)
