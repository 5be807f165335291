/*
 * Holds the subscription status fields; all three are non-null, so the JSON must supply each one.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionStatusResponse(
    val isPaidMember: Boolean,
    val isKddiBundle: Boolean,
    val property: String
)
