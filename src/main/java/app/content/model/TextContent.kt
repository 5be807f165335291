/*
 * Sealed base whose subtypes each carry a text value.
 */
package app.content.model

sealed class TextContent(
    open val text: String,
)
