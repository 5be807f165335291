/*
 * Sealed base for text items with a margin flag; it also implements Content2.
 */
package app.content.model

sealed class ContentItem(
    open val text: String,
    open val addMargin: Boolean,
) : Content2
