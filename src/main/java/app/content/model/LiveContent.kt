package app.content.model

import java.util.Date

/**
 * Describes one live broadcast for listing, with start and end dates, a nullable progress status,
 * a thumbnail and a free flag.
 */
data class LiveContent2(
    val liveId: Long,
    val title: String,
    val startLiveAt: Date,
    val endLiveAt: Date,
    val status: ProgressStatus?,
    val thumbnailUrl: String,
    val isFree: Boolean,
    val channelTitle: String,
): Content2
