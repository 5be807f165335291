/*
 * Holds only the transaction id of a subscription start.
 */
package app.content.model

data class SubscriptionStart(
    val transactionId: String
)
