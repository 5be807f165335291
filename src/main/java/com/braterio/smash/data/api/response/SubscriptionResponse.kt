/*
 * Wraps the subscription entries sent under the JSON key subscriptions.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
        val subscriptions: List<SubscriptionItemResponse>
)
