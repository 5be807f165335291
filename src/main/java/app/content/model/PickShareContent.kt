/*
 * Image content with share text that may be null; the overlay flag defaults to false.
 */
package app.content.model

data class PickShareContent(
    override val id: Long,
    override val imageUrl: String,
    override val isShowOverlay: Boolean = false,
    val shareText: String?,
) : ImageContentBase(id, imageUrl, isShowOverlay)
