/*
 * Sealed base for live events that keeps their timing, status, images and streaming URLs, and
 * derives which image to show from the status.
 */
package app.content.model

import java.util.Date

sealed class LiveBase(
    open val id: Long,
    open val title: String,
    open val startLiveAt: Date,
    open val endLiveAt: Date,
    open val status: ProgressStatus?,
    open val standbyImageUrl: String,
    open val liveEndImageUrl: String,
    open val streamingUrls: List<LiveStreamingUrl>,
    pickable: Boolean,
    open val isFree: Boolean
) {

    /**
     * FINISHED yields liveEndImageUrl; any other status, including null, yields standbyImageUrl.
     */
    val currentImageUrl: String
        get() = when(status) {
            ProgressStatus.FINISHED -> liveEndImageUrl
            else -> standbyImageUrl
        }
}
