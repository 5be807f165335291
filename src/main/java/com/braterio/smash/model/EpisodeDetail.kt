/*
 * Gathers an episode's playback, series and channel data into one serializable value, and only
 * status may be null.
 */
package com.braterio.smash.model

import app.content.model.LimitedType
import app.content.model.LiveStatus2
import java.io.Serializable

/**
 * No field has a default, so callers must supply all sixteen, including the channel my-list,
 * premium and pickable flags.
 */
data class EpisodeDetail(
        val id: Long,
        val title: String,
        val status: LiveStatus2?,
        val limitedType: LimitedType,
        val thumbnailUrl: String,
        val streamingUrl: String,
        val seriesId: Long,
        val seriesTitle: String,
        val channelId: Long,
        val channelIconUrl: String,
        val channelLogoUrl: String,
        val channelHeaderUrl: String,
        val channelIsInMyList: Boolean,
        val channelMyListEnabled: Boolean,
        val isPremium: Boolean,
        val pickable: Boolean
): Serializable
