/*
 * Title item whose margin flag defaults to true unless a caller passes false.
 */
package app.content.model

data class ContentTitle(
    override val text: String,
    override val addMargin: Boolean = true,
) : ContentItem(text, addMargin), Content2
