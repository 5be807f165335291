/*
 * Section heading text with a margin flag, keyed by section id and built on ContentItem.
 */
package app.content.model

data class SectionContentTitle(
    val sectionId: Long,
    override val text: String,
    override val addMargin: Boolean
) : ContentItem(text, addMargin)
