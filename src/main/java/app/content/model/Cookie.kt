package app.content.model

/**
 * Pairs a URL with the list of cookie strings kept for it.
 */
data class Cookie(
    val url: String,
    val cookies: List<String>,
)
