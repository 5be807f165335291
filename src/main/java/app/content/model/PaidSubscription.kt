package app.content.model

/**
 * Describes a paid plan whose payment, annotation and link fields are nullable; planName is passed
 * to TextContent.
 */
data class PaidSubscription(
    val planName: String,
    val paymentMethod: String?,
    val annotation: String?,
    val linkText: String?,
    val linkUrl: String?,
): TextContent(planName)
