package app.content.model

import java.util.Date

/**
 * Series header content with title, description and a nullable latest-update date.
 */
data class SeriesTitleContent(
    val id: Long,
    val title: String,
    val description: String,
    val latestUpdate: Date?,
): Content2
