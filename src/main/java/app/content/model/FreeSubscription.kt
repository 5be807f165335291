/*
 * Passes the plan name unchanged to the TextContent constructor.
 */
package app.content.model

data class FreeSubscription(val planName: String) : TextContent(planName)
