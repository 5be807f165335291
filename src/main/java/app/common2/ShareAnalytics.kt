/*
 * Reports a share as an analytics event. It first maps the chosen share option to a share target.
 * It then picks the event name and the ID parameters from the kind of content shared.
 */
package app.common2

import app.analytics.sendEventWith2Params
import app.analytics.sendEventWith4Params
import app.content.model.ShareOption
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.tracking.event.param.ShareTarget
import com.braterio.smash.model.AnalyticsShare

internal object ShareAnalytics {
    fun trackShare(
        analyticsShare: AnalyticsShare,
        share: ShareOption
    ) {
        // This when is used as a value: every ShareOption the share sheets offer maps to a
        // ShareTarget, and any other option is a mistake.
        val target = when (share) {
            is ShareOption.CopyOption.TextCopy -> ShareTarget.COPY_LINK
            is ShareOption.SnsShareOption.Twitter -> ShareTarget.TWITTER
            is ShareOption.SnsShareOption.Line -> ShareTarget.LINE
            else -> throw IllegalArgumentException("No share target for " + share::class.java.name)
        }

        // Every event carries the share target plus the content's ID. Picks of lives and episodes
        // go out as SHARE_PICK, live info and channels as SHARE_CONTENT, and group viewing as
        // SHARE_LIVE_POD with four parameters.
        when (analyticsShare) {
            is AnalyticsShare.SharePickLive -> {
                // Example: sharing a pick for a live with id 42 via Twitter sends SHARE_PICK with
                // SHARE_TARGET TWITTER and LIVE_ID 42.
                sendEventWith2Params(
                    EventName.SHARE_PICK,
                    EventParams.SHARE_TARGET, target,
                    EventParams.LIVE_ID, analyticsShare.liveId
                )
            }
            is AnalyticsShare.ShareLiveInfo -> {
                // Live info and channel shares use the same event name and differ only in which ID
                // parameter is sent.
                sendEventWith2Params(
                    EventName.SHARE_CONTENT,
                    EventParams.SHARE_TARGET, target,
                    EventParams.LIVE_INFO_ID, analyticsShare.liveInfoId
                )
            }
            is AnalyticsShare.ShareLiveGroupViewing -> {
                // The group viewing ID is sent under the POD_ID key, next to the channel and live
                // info IDs.
                sendEventWith4Params(
                    EventName.SHARE_LIVE_POD,
                    EventParams.SHARE_TARGET, target,
                    EventParams.CHANNEL_ID, analyticsShare.channelId,
                    EventParams.LIVE_INFO_ID, analyticsShare.liveInfoId,
                    EventParams.POD_ID, analyticsShare.liveGroupViewingId
                )
            }
            is AnalyticsShare.ShareChannel -> {
                sendEventWith2Params(
                    EventName.SHARE_CONTENT,
                    EventParams.SHARE_TARGET, target,
                    EventParams.CHANNEL_ID, analyticsShare.channelId
                )
            }
            is AnalyticsShare.SharePickEpisode -> {
                // Episode picks share SHARE_PICK with live picks and are told apart by EPISODE_ID
                // instead of LIVE_ID.
                sendEventWith2Params(
                    EventName.SHARE_PICK,
                    EventParams.SHARE_TARGET, target,
                    EventParams.EPISODE_ID, analyticsShare.episodeId
                )
            }
        }
    }
}
