package app.content.model

import java.util.Date

/**
 * Carries the same fields as SeriesTitleContent, plus the series' episode list.
 */
data class SeriesWithEpisodes(
    val id: Long,
    val title: String,
    val description: String,
    val latestUpdate: Date?,
    val episodes: List<EpisodeContent>,
)
