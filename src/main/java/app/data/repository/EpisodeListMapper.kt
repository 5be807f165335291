/*
 * Converts an episodes response into a list of EpisodeDetail by copying most fields and turning
 * integer codes into enums through private lookups on the enum companions.
 */
package app.data.repository

import app.content.model.LimitedType
import app.content.model.LiveStatus2
import com.braterio.smash.data.api.response.EpisodesResponse
import com.braterio.smash.model.EpisodeDetail

object EpisodeListMapper {
    fun map(response: EpisodesResponse): List<EpisodeDetail> {
        // A null episodes field gives an empty list rather than null; otherwise entries are mapped
        // one to one, keeping their order.
        return response.episodes?.map {
            EpisodeDetail(
                id = it.id,
                title = it.title,
                status = LiveStatus2.fromCode(it.status),
                limitedType = LimitedType.fromCode(it.limitedType) ?: LimitedType.UNDEFINED,
                thumbnailUrl = it.thumbnailUrl,
                streamingUrl = it.streamingUrl,
                seriesId = it.seriesId,
                seriesTitle = it.seriesTitle,
                channelId = it.channelId,
                channelIconUrl = it.channelIconUrl,
                channelLogoUrl = it.channelLogoUrl,
                channelHeaderUrl = it.channelHeaderUrl,
                channelIsInMyList = it.channelIsInMyList,
                channelMyListEnabled = it.channelMyListEnabled,
                isPremium = !it.isFree,
                pickable = it.pickable
            )
        } ?: emptyList()
    }
}

/**
 * Does a linear search over the enum values, and a code that matches nothing gives null. For
 * status that null is passed on as is, while limitedType falls back to UNDEFINED.
 */
private fun LiveStatus2.Companion.fromCode(code: Int) = LiveStatus2.values().firstOrNull { it.code == code }

private fun LimitedType.Companion.fromCode(code: Int) = LimitedType.values().firstOrNull { it.code == code }
