/*
 * A thumbnail source is either an image or a video, and both carry an image URL; the video also
 * holds a streaming URL, which cannot be null.
 */
package app.content.model

sealed class ThumbnailSource(
    open val imageUrl: String,
) {
    // イメージ
    data class Image(
        override val imageUrl: String,
    ) : ThumbnailSource(imageUrl)

    // ビデオ
    data class Video(
        override val imageUrl: String,
        val streamingUrl: String,
    ) : ThumbnailSource(imageUrl)
}
