/*
 * Holds the list of text content items for subscriptions.
 */
package app.content.model

data class SubscriptionContent(
    val subscriptions: List<TextContent>
)
