/*
 * One page of picks with a flag telling whether more follow.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickResponse(
    val hasNext: Boolean,
    val picks: List<PickDetailItemResponse>?
)
