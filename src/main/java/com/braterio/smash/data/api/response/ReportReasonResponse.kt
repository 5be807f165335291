/*
 * Holds the list of report reasons read from one JSON object.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportReasonResponse(
    val reasons: List<ReportReasonItemResponse>
)
