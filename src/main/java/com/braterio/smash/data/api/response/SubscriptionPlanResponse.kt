/*
 * Wraps the plan list sent under the JSON key plans.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlanResponse(
        val plans: List<SubscriptionPlanItemResponse>
)
