/*
 * Holds one subscription entry as five required strings; Moshi generates its adapter from the
 * annotation.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionItemResponse(
        val planName: String,
        val paymentMethod: String,
        val annotation: String,
        val linkText: String,
        val linkUrl: String
)
