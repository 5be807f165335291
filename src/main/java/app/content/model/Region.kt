package app.content.model

/**
 * region
 * - 日本国内: japan
 * - 海外: overseas
 */
enum class Region(val code: String) {
    JAPAN("japan"),
    OVERSEAS("overseas"),
    /**
     * The semicolon ends the entry list and is required before the companion object.
     */
    ;

    companion object
}
