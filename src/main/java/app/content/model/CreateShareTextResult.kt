package app.content.model

/**
 * Wraps the share text returned when share text is created.
 */
data class CreateShareTextResult(
    val shareText: String,
)
