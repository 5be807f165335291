/*
 * Serializable plan record holding an id, a billing status, price text and a free-trial count.
 */
package com.braterio.smash.model

import app.billing.callback.BillingStatus
import java.io.Serializable

data class SubscriptionPlan(
    val id: Long,
    val billingItem: BillingStatus,
    val priceNotation: String,
    val freeTrial: Int
) : Serializable
