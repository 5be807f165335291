/*
 * Turns the live-detail and pick-comment responses from ApiService into content models. Each fetch
 * method makes one API call and passes a mapping lambda to mapResult, which produces the Resource
 * handed back to the caller. The mapping code copies most fields one for one. Where the API sends
 * a code or label, it looks up the matching enum entry and falls back to a fixed value.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.ContentType2
import app.content.model.LiveDetail
import app.content.model.PickMediaKind
import app.content.model.PickedLive
import app.content.model.PostedPickWithPaging
import app.content.model.ProgressStatus
import app.content.model.ProhibitionType
import app.content.model.Resource
import app.ui.callbacks.mapResult
import app.ui.callbacks.toLiveStreamingUrls
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick

/**
 * Reads live details and pick comments from ApiService and turns the API models into content
 * models. It keeps no state besides api.
 */
class DefaultLiveRepository(
    private val api: ApiService
) : PickStatusRepository {
    /**
     * Builds a LiveDetail from the live object in the getLive response. The status is found by
     * matching its code against ProgressStatus entries. If two entries shared a code, the first
     * one declared would win.
     */
    override suspend fun fetchPickStatus(
        liveId: Long
    ): Resource<LiveDetail> {
        return api.getLive(liveId).mapResult {
            // This alias is read by every field below. It is the only part of the response this
            // mapping uses.
            val live = it.live
            // groupViewing is always null here, because nothing in the response is read for it.
            LiveDetail(
                id = live.id,
                title = live.name,
                startLiveAt = live.startLiveAt,
                endLiveAt = live.endLiveAt,
                // Unknown status codes map to null
                status = ProgressStatus.values().firstOrNull { status -> status.code == live.status },
                standbyImageUrl = live.standbyImageUrl,
                liveEndImageUrl = live.liveEndImageUrl,
                streamingUrls = live.streamingUrls.toLiveStreamingUrls(),
                pickable = live.pickable,
                isFree = live.isFree,
                liveInfoId = live.liveInfoId,
                liveInfoName = live.liveInfoName,
                liveInfoDescription = live.liveInfoDescription,
                liveInfoCoverImageUrl = live.liveInfoCoverImageUrl,
                liveInfoCoverStartScheduledAt = live.liveInfoCoverStartScheduledAt,
                liveInfoCoverEndScheduledAt = live.liveInfoCoverEndScheduledAt,
                liveInfoGvEnabled = live.liveInfoGvEnabled,
                channelId = live.channelId,
                channelTitle = live.channelName,
                channelIconUrl = live.channelIconImageUrl,
                channelIsInMyList = live.channelIsInMyList,
                channelMyListEnabled = live.channelMyListEnabled,
                socketUrl = live.socketUrl,
                liveRoom = live.liveRoom,
                groupViewing = null,
            )
        }
    }

    /**
     * Fetches the picks posted for one live. It passes only liveId, so there is no page or cursor
     * argument. hasNext is copied as is, so the caller can see whether more picks exist.
     */
    override suspend fun fetchPickResult(
        liveId: Long
    ): Resource<PostedPickWithPaging> {
        return api.getLivePickComments(liveId).mapResult {
            // The order of the picks is kept by map. Each raw label is matched against its enum,
            // and a value with no match gets a fixed default: pickType becomes EPISODE, media
            // becomes IMAGE, permission becomes DENY and permissionSupplement becomes NONE. For
            // example, a permission label that no PickMediaKind entry carries gives DENY. The
            // nested live is copied field by field into a PickedLive.
            PostedPickWithPaging(
                hasNext = it.hasNext,
                picks = it.picks.map { pick ->
                    PostedPick(
                        id = pick.id,
                        comment = pick.comment,
                        thumbnailImageUrl = pick.thumbnailImageUrl,
                        streamingUrl = pick.streamingUrl,
                        postedAt = pick.postedAt,
                        pickType = ContentType2.values().firstOrNull { type ->
                            type.value == pick.pickType
                        } ?: ContentType2.EPISODE,
                        media = PickMedia.values()
                            .firstOrNull { media -> media.label == pick.media } ?: PickMedia.IMAGE,
                        permission = PickMediaKind.values()
                            .firstOrNull { permission -> permission.label == pick.permission } ?: PickMediaKind.DENY,
                        permissionSupplement = ProhibitionType.values()
                            .firstOrNull { supplement -> supplement.label == pick.permissionSupplement }
                            ?: ProhibitionType.NONE,
                        shareText = pick.shareText,
                        userId = pick.userId,
                        userNickname = pick.userNickName,
                        userThumbnailUrl = pick.userAvatarUrl,
                        live = PickedLive(
                            id = pick.live.id,
                            name = pick.live.name,
                            thumbnailImageUrl = pick.live.thumbnailImageUrl,
                            isPublic = pick.live.isPublic,
                            liveInfoId = pick.live.liveInfoId,
                            channelId = pick.live.channelId,
                            channelName = pick.live.channelName,
                            channelIconImageUrl = pick.live.channelIconImageUrl
                        )
                    )
                }
            )
        }
    }
}
