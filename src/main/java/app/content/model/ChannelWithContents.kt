/*
 * Bundles a channel's detail with its next live info, series and episodes.
 */
package app.content.model

data class ChannelWithContents(
    val channel: ChannelDetail,
    val nextLiveInfo: List<LiveInfoContent>,
    val series: List<SeriesWithEpisodes>,
    val episodes: List<EpisodeContent>,
)
