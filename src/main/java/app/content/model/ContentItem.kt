package app.content.model

/**
 * Properties are open so subclasses such as ContentTitle can override them.
 */
sealed class ContentItem(
    override open val text: String,
    override open val addMargin: Boolean,
) : Content2
