package app.content.model

/**
 * Day, hour, minute and second counts, each defaulting to zero.
 */
data class Duration(
    val days: Int = 0,
    val hours: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0,
)
