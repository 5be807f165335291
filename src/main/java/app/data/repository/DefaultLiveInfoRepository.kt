package app.data.repository

import app.api.ApiService
import app.content.model.ChannelDetail
import app.content.model.LiveContent
import app.content.model.LiveGroupViewing
import app.content.model.LiveInfoDetail
import app.content.model.LiveOwnerGroupViewing
import app.content.model.LiveStatus
import app.content.model.ProgressStatus
import app.content.model.Resource
import app.ui.callbacks.toResource
import com.braterio.smash.data.api.response.LiveGroupViewingResponse
import com.braterio.smash.data.api.response.LiveInfoResponse
import com.braterio.smash.data.api.response.LiveOwnerGroupViewingResponse
import com.braterio.smash.model.GroupViewingOwner
import com.braterio.smash.model.GroupViewingUser

class DefaultLiveInfoRepository(private val api: ApiService) : PostHistoryRepository {
    override suspend fun getLiveInfo(liveId: Long): Resource<LiveInfoDetail> {
        return api.getLiveInfo(liveId).toResource(LiveInfoMapper)
    }

    override suspend fun getLiveGroupViewing(liveId: Long): Resource<LiveOwnerGroupViewing> {
        return api.getLiveOwnerGroupViewing(liveId).toResource(LiveGroupViewingMapper)
    }

    override suspend fun getLiveGroupViewings(liveId: Long): Resource<List<LiveGroupViewing>> {
        return api.getLiveGroupViewings(liveId).toResource(LiveGroupViewingListMapper)
    }

    private object LiveGroupViewingMapper : (LiveOwnerGroupViewingResponse) -> LiveOwnerGroupViewing {
        override fun invoke(response: LiveOwnerGroupViewingResponse): LiveOwnerGroupViewing {
            // Owner fields that sit flat on the response are grouped into one GroupViewingOwner,
            // and the has-next flags pass through as the more flags.
            return LiveOwnerGroupViewing(
                response.id,
                response.inviteKey,
                response.shareText,
                ownerInfo = GroupViewingOwner(
                    response.ownerId,
                    response.ownerNickname,
                    response.ownerAvatarUrl
                ),
                moreGvUser = response.hasGvUserNext,
                gvUsers = response.gvUsers.map {
                    // Users in the owner view always get null in the last field.
                    GroupViewingUser(
                        it.id,
                        it.nickname,
                        it.avatarUrl,
                        null
                    )
                },
                moreOtherGv = response.hasOtherGvNext,
                otherGv = response.otherGv.map {
                    // Built the same way as in LiveGroupViewingListMapper; a change to one mapping
                    // belongs in both so the two results agree.
                    LiveGroupViewing(
                        it.id,
                        GroupViewingOwner(
                            it.ownerId,
                            it.ownerNickname,
                            it.ownerAvatarUrl
                        ),
                        it.userCount
                    )
                }
            )
        }
    }

    private object LiveGroupViewingListMapper : (LiveGroupViewingResponse) -> List<LiveGroupViewing> {
        override fun invoke(response: LiveGroupViewingResponse): List<LiveGroupViewing> {
            // Order follows liveGroupViewingItems, and an empty list maps to an empty list.
            return response.liveGroupViewingItems
                .map {
                    LiveGroupViewing(
                        it.id,
                        GroupViewingOwner(
                            it.ownerId,
                            it.ownerNickname,
                            it.ownerAvatarUrl
                        ),
                        it.userCount
                    )
                }
        }
    }

    private object LiveInfoMapper : (LiveInfoResponse) -> LiveInfoDetail {
        override fun invoke(response: LiveInfoResponse): LiveInfoDetail {
            val info = response.liveInfo
            // A status code with no matching LiveStatus gives null rather than failing.
            val status = LiveStatus.values().firstOrNull { it.code == info.status }
            // The live info's shareText is also passed to ChannelDetail, and the final argument is
            // always null.
            return LiveInfoDetail(
                info.id,
                info.name,
                info.description,
                status,
                info.startScheduledAt,
                info.endScheduledAt,
                info.shareText,
                ChannelDetail(
                    info.channelId,
                    info.channelName,
                    info.channelDescription,
                    info.shareText,
                    info.channelHeaderImageUrl,
                    info.channelIconImageUrl,
                    info.channelBroadcastCycle,
                    info.channelMyListEnabled,
                    info.channelIsInMyList
                ),
                info.lives.map {
                    // Each live's ProgressStatus is looked up the same way and may be null; the
                    // list argument is always empty here.
                    LiveContent(
                        it.id,
                        it.name,
                        it.startLiveAt,
                        it.endLiveAt,
                        ProgressStatus.values().firstOrNull { status -> status.code == it.status },
                        it.standbyImageUrl,
                        it.liveEndImageUrl,
                        emptyList(),
                        it.pickable,
                        it.isFree
                    )
                },
                info.gvEnabled,
                null
            )
        }
    }

}
