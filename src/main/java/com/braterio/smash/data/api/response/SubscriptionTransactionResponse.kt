/*
 * Holds one required transactionId string read from a JSON object.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionTransactionResponse(
    val transactionId: String
)
