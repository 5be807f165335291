/*
 * A numeric id with a reason string, marked for a Moshi-generated adapter.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportReasonItemResponse (
    val id: Long,
    val reason: String
)
