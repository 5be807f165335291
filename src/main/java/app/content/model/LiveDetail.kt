/*
 * Holds the full detail of one live event: the shared live fields, including pickable and isFree,
 * go to the LiveBase constructor, while the live info, channel, socket and optional group viewing
 * fields stay only on this class.
 */
package app.content.model

import java.util.Date

/**
 * ライブ詳細
 */
data class LiveDetail(
    override val id: Long,
    override val title: String,
    override val startLiveAt: Date,
    override val endLiveAt: Date,
    override val status: ProgressStatus?,
    override val standbyImageUrl: String,
    override val liveEndImageUrl: String,
    override val streamingUrls: List<LiveStreamingUrl>,
    val pickable: Boolean,
    override val isFree: Boolean,
    val liveInfoId: Long,
    val liveInfoName: String,
    val liveInfoDescription: String,
    val liveInfoCoverImageUrl: String,
    val liveInfoCoverStartScheduledAt: Date,
    val liveInfoCoverEndScheduledAt: Date,
    val liveInfoGvEnabled: Boolean,
    val channelId: Long,
    val channelTitle: String,
    val channelIconUrl: String,
    val channelIsInMyList: Boolean,
    val channelMyListEnabled: Boolean,
    val socketUrl: String,
    val liveRoom: String,
    val groupViewing: LiveGroupViewingDetail?,
) : LiveBase(
    id,
    title,
    startLiveAt,
    endLiveAt,
    status,
    standbyImageUrl,
    liveEndImageUrl,
    streamingUrls,
    pickable,
    isFree,
) {
    /**
     * Only whether groupViewing is non-null decides the result; liveInfoGvEnabled is not consulted
     * here.
     */
    fun hasGroupViewing(): Boolean {
        return groupViewing != null
    }
}
