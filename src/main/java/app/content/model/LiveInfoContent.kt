/*
 * Concrete live info content; each property overrides its base one and also passes its value to
 * the LiveInfoBase constructor.
 */
package app.content.model

import java.util.Date

data class LiveInfoContent(
    override val id: Long,
    override val title: String,
    override val startLiveAt: Date,
    override val endLiveAt: Date,
    override val coverUrl: String,
    override val channelLogoUrl: String
) : LiveInfoBase(
    id = id,
    title = title,
    startLiveAt = startLiveAt,
    endLiveAt = endLiveAt,
    coverUrl = coverUrl,
    channelLogoUrl = channelLogoUrl
)
