package app.content.model

/**
 * Common type for items that can be played (Episode or Live item).
 */
sealed class Playable {
    data class Live(
            val id: Long,
            val channelId: Long,
            val thumbnailUrl: String
    ) : Playable()

    data class Episode(
            val id: Long,
            val channelId: Long,
            val seriesId: Long,
            val thumbnailUrl: String,
            val restartTime: Long
    ) : Playable()

    /**
     * NoneItem holds no fields; ids and thumbnailUrl exist only on Live and Episode.
     */
    object NoneItem : Playable()
}
