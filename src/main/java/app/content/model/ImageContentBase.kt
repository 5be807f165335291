/*
 * Sealed base for image content; subclasses override its open properties.
 */
package app.content.model

sealed class ImageContentBase(
    open val id: Long,
    open val imageUrl: String,
    open val isShowOverlay: Boolean
) : Content2
