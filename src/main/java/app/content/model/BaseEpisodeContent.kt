/*
 * Declares the shared episode properties, all open so a subclass can override them, that episode
 * models expose as Content2.
 */
package app.content.model

import java.util.Date

abstract class BaseEpisodeContent(
    open val id: Long,
    open val title: String,
    open val status: LiveStatus2?,
    open val limitedType: LimitedType,
    open val thumbnailUrl: String,
    open val isNew: Boolean,
    open val isFree: Boolean,
    open val broadcastAt: Date?,

    open val channelIconUrl: String,

    open val seriesId: Long,
    open val seriesTitle: String
) : Content2
