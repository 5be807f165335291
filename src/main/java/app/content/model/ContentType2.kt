package app.content.model

/**
 * Maps the episode and live content types to their string values.
 */
enum class ContentType2(val value: String) {
    EPISODE("episode"),
    LIVE("live"),
    ;

    companion object
}
