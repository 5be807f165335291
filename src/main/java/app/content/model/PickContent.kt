/*
 * Pick image content; isShowOverlay defaults to false and every value is passed on to
 * ImageContentBase.
 */
package app.content.model

data class PickContent(
    override val id: Long,
    override val imageUrl: String,
    override val isShowOverlay: Boolean = false,
) : ImageContentBase(
    id = id,
    imageUrl = imageUrl,
    isShowOverlay = isShowOverlay,
)
