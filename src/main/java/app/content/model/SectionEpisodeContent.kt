/*
 * Episode entry tied to a section id; it overrides the BaseEpisodeContent properties and passes
 * them up in order, with nullable status and broadcastAt, while sectionId stays local to this
 * class.
 */
package app.content.model

import java.util.Date

data class SectionEpisodeContent(
    override val id: Long,
    val sectionId: Long,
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
    id,
    title,
    status,
    limitedType,
    thumbnailUrl,
    isNew,
    isFree,
    broadcastAt,
    channelIconUrl,
    seriesId,
    seriesTitle
)
