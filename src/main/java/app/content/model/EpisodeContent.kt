/*
 * A concrete episode model that overrides every BaseEpisodeContent property and passes the same
 * values up to the base constructor, so base fields and data-class equality, copy and toString
 * agree.
 */
package app.content.model

import java.util.Date

data class EpisodeContent(
    override val id: Long,
    override val title: String,
    override val status: LiveStatus2?,
    override val limitedType: LimitedType,
    override val thumbnailUrl: String,
    override val isNew: Boolean,
    override val isFree: Boolean,
    override val broadcastAt: Date?,

    override val channelIconUrl: String,

    override val seriesId: Long,
    override val seriesTitle: String
) : BaseEpisodeContent(
        id, title, status, limitedType, thumbnailUrl, isNew, isFree, broadcastAt,
        channelIconUrl,
        seriesId, seriesTitle
    )
