/*
 * Holds preview data for one episode as a Record, which receives the id, title, free flag and
 * channel images. It adds the episode's status, limited type, thumbnail, broadcast time and
 * series. Since it is Serializable, every field type must also be serializable for writing it to
 * succeed.
 */
package com.braterio.smash.model

import app.content.model.LiveStatus2 as EpisodeStatus
import app.content.model.LimitedType
import app.content.model.Record
import java.io.Serializable
import java.util.Date

data class PreviewEpisode(
    override val id: Long,
    val episodeId: Long,
    override val title: String,
    val status: EpisodeStatus?,
    val limitedType: LimitedType,
    val thumbnailUrl: String,
    val isNew: Boolean,
    override val isFree: Boolean,
    val broadcastAt: Date?,
    val seriesId: Long,
    val seriesTitle: String,
    override val channelCoverImageUrl: String,
    override val channelBackgroundImageUrl: String
): Record(id, title, isFree, channelCoverImageUrl, channelBackgroundImageUrl), Serializable
