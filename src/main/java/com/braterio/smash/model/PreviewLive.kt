/*
 * Holds preview data for one live broadcast as a Record. It adds the start and end times, an
 * optional progress status, the preview image, the streaming URLs and liveInfoId. Serializing it
 * also serializes the streamingUrls list and every LiveStreamingUrl in it.
 */
package com.braterio.smash.model

import app.content.model.LiveStreamingUrl
import app.content.model.ProgressStatus
import app.content.model.Record
import java.io.Serializable
import java.util.Date

data class PreviewLive(
    override val id: Long,
    val liveId: Long,
    override val title: String,
    val startLiveAt: Date,
    val endLiveAt: Date,
    val status: ProgressStatus?,
    val previewImageUrl: String,
    val streamingUrls: List<LiveStreamingUrl>,
    override val isFree: Boolean,
    override val channelCoverImageUrl: String,
    override val channelBackgroundImageUrl: String,
    val liveInfoId: Long
): Record(id, title, isFree, channelCoverImageUrl, channelBackgroundImageUrl), Serializable
