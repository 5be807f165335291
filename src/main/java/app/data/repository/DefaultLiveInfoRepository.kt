/*
 * Serves three live-related fetches, each calling one ApiService endpoint with the same liveId and
 * mapping the response through toResource with a private, stateless mapper object. fetchHistory
 * builds a LiveInfoDetail with its channel and its list of lives. fetchBalance builds the owner's
 * group-viewing view with its member users and the other group viewings. fetchCoins builds only a
 * flat list of group viewings. Every call hits the network once, and the mappers share no state.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.ChannelDetail
import app.content.model.Live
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
    override suspend fun fetchHistory(liveId: Long): Resource<LiveInfoDetail> {
        return api.getLiveInfo(liveId).toResource(LiveInfoMapper)
    }

    /**
     * Maps the owner group-viewing response for this live through LiveGroupViewingMapper.
     */
    override suspend fun fetchBalance(liveId: Long): Resource<LiveOwnerGroupViewing> {
        return api.getLiveOwnerGroupViewing(liveId).toResource(LiveGroupViewingMapper)
    }

    /**
     * Returns just the group-viewing list; an empty response list maps to an empty list.
     */
    override suspend fun fetchCoins(liveId: Long): Resource<List<LiveGroupViewing>> {
        return api.getLiveGroupViewings(liveId).toResource(LiveGroupViewingListMapper)
    }

    /**
     * Regroups the flat owner fields into a GroupViewingOwner and maps both nested lists, keeping
     * their response order and the two has-next flags as given.
     */
    private object LiveGroupViewingMapper : (LiveOwnerGroupViewingResponse) -> LiveOwnerGroupViewing {
        override fun invoke(response: LiveOwnerGroupViewingResponse): LiveOwnerGroupViewing {
            return LiveOwnerGroupViewing(
                response.id,
                response.inviteKey,
                response.shareText,
                owner = GroupViewingOwner(
                    response.ownerId,
                    response.ownerNickname,
                    response.ownerAvatarUrl
                ),
                hasGvUserNext = response.hasGvUserNext,
                groupViewingUsers = response.gvUsers.map {
                    // The fourth argument is passed as null for every member user built here.
                    GroupViewingUser(
                        it.id,
                        it.nickname,
                        it.avatarUrl,
                        null
                    )
                },
                hasOtherGvNext = response.hasOtherGvNext,
                groupViewings = response.otherGv.map {
                    // Built exactly as in LiveGroupViewingListMapper, so the two mappings have to
                    // be changed together if LiveGroupViewing changes.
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
            // Straight one-to-one map of gvList that keeps response order.
            return response.gvList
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
            // An unknown status code leaves status null rather than failing the mapping.
            val status = LiveStatus.values().firstOrNull { it.code == info.status }
            // info.shareText is used twice, once for the detail and once as the ChannelDetail
            // share text, and the final argument is always null.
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
                    // Each live gets an empty list in the eighth position, and its status is
                    // looked up in ProgressStatus, not LiveStatus; an unmatched code gives null.
                    Live(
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
