/*
 * Image content that adds a PickMedia, a thumbnail URL, a comment and a streaming URL that may be
 * null.
 */
package app.content.model

import com.braterio.smash.model.PickMedia

data class JaltaTraContent(
    override val id: Long,
    override val imageUrl: String,
    override val isShowOverlay: Boolean,
    val media: PickMedia,
    val thumbnailImageUrl: String,
    val streamingUrl: String?,
    val comment: String,
) : ImageContentBase(id, imageUrl, isShowOverlay)
