/*
 * Wraps one EnteredLiveResponse under the live key.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnteredLiveGroupViewingResponse(
    // グルチケ配信詳細データ
    val live: EnteredLiveResponse
)
