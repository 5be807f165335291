/*
 * Describes one plan; Moshi maps productId to the JSON key product_id and requires every field.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlanItemResponse(
        val id: Long,
        val name: String,
        @Json(name = "product_id")
        val productId: String,
        val priceNotation: String,
        val freeTrial: Int
)
