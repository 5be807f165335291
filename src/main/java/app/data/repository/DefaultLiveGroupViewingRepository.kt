/*
 * Fetches and changes live group-viewing data by calling one ApiService endpoint per repository
 * method and converting the reply with a matching private mapper passed to toResource.
 * getGroupToken is the one method that does not call the API. It hands the id to the online-status
 * work manager and suspends until that work returns a String. The mappers share no mutable state.
 * CreateLiveCommentMapper reads the signed-in user from UserPref, and BlockUserMapper holds the
 * user id given for a single call. Each method is one request and one conversion, with no required
 * order between methods.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.BlockResult
import app.content.model.CreatedGroupViewingResult
import app.content.model.GroupViewingUserWithPaging
import app.content.model.LiveComment
import app.content.model.LiveDetail
import app.content.model.LiveGroupViewingDetail
import app.content.model.LiveSummary
import app.content.model.PostType
import app.content.model.ProgressStatus
import app.content.model.QuickComment
import app.content.model.Resource
import app.content.model.UpdateGroupViewingOnlineStatusResult
import app.ui.callbacks.toLiveStreamingUrls
import app.ui.callbacks.toResource
import app.workmanager.UpdateGroupViewingOnlineStatusManager
import com.braterio.smash.data.api.response.CreateLiveCommentResponse
import com.braterio.smash.data.api.response.CreatedLiveGroupViewingResponse
import com.braterio.smash.data.api.response.EnteredLiveGroupViewingResponse
import com.braterio.smash.data.api.response.GroupViewingOnlineUsersResponse
import com.braterio.smash.data.api.response.GroupViewingUsersResponse
import com.braterio.smash.data.api.response.LiveGroupViewingDetailResponse
import com.braterio.smash.data.api.response.LiveSummaryResponse
import com.braterio.smash.data.api.response.Status
import com.braterio.smash.data.api.response.UpdatedGroupViewingOnlineStatusResponse
import com.braterio.smash.model.GroupViewingOwner
import com.braterio.smash.model.GroupViewingUser
import com.braterio.smash.model.UserSummary
import com.braterio.smash.pref.UserPref

/**
 * This implements GroupViewingRepository over ApiService. Each call turns the raw response into a
 * Resource through toResource, using one of the private mappers below as the success conversion.
 */
class DefaultLiveGroupViewingRepository(
    private val api                                         : ApiService,
    private val updateGroupViewingOnlineStatusWorkerManager : UpdateGroupViewingOnlineStatusManager
    ) : GroupViewingRepository {

    /**
     * Sends the query as the key of the live summary lookup. The result keeps only the live,
     * channel and live-info ids.
     */
    override suspend fun search(query: String): Resource<LiveSummary> {
        return api.getLiveSummary(
            key = query
        ).toResource(
            success = LiveSummaryMapper
        )
    }

    /**
     * Posts a comment for this group viewing and live. The returned LiveComment takes its id,
     * uuid, text and ng flag from the reply, but its author comes from local user preferences, not
     * from the reply.
     */
    override suspend fun sendComment(groupViewingId: Long, liveId: Long, text: String): Resource<LiveComment> {
        return api.createLiveComment(
            id       = groupViewingId,
            liveId   = liveId,
            text     = text
        ).toResource(
            success = CreateLiveCommentMapper
        )
    }

    /**
     * Requests one page of group-viewing users for liveId. size is always sent, but after is sent
     * only when it is positive, so 0 or any negative value asks for the first page. Example: size
     * 20 with after 0 sends {size=20}, while size 20 with after 57 sends {size=20, after=57}.
     */
    override suspend fun reportViewer(liveId: Long, after: Long, size: Int): Resource<GroupViewingUserWithPaging> {
        // Values are stored as strings because the endpoint's options map is String to String.
        val queries = mutableMapOf<String, String>()
        queries["size"] = "$size"
        if (after > 0) queries["after"] = "$after"

        return api.getGroupViewingUsers(
            id      = liveId,
            options = queries
        ).toResource(
            success = GroupViewingUsersMapper
        )
    }

    /**
     * Enters a group viewing by invite code and returns the whole live detail, with the
     * group-viewing data nested inside it.
     */
    override suspend fun getGroupByCode(inviteCode: String): Resource<LiveDetail> {
        return api.enterGroupViewing(
            key         = inviteCode
        ).toResource(
            success = EnterGroupViewingMapper
        )
    }

    /**
     * Calls the create endpoint with liveId as the live-info id, so each call asks the server to
     * create a group viewing. The result holds only the new id, invite key and share text.
     */
    override suspend fun getGroupDetail(liveId: Long): Resource<CreatedGroupViewingResult> {
        return api.createLiveGroupViewing(
            liveInfoId = liveId
        ).toResource(
            success = CreateGroupViewingMapper
        )
    }

    /**
     * Makes no API call. It enqueues work on the online-status manager for this id and suspends
     * until that work yields a String. The String is returned as is, with no Resource around it,
     * so there is no success or failure wrapper to check here.
     */
    override suspend fun getGroupToken(liveId: Long): String {
        return updateGroupViewingOnlineStatusWorkerManager.enqueueAndAwait(
            liveGroupViewingId = liveId
        )
    }

    /**
     * Calls the remove-users endpoint for this id. The Status body is not read, and success
     * carries Unit.
     */
    override suspend fun leaveGroupViewing(liveId: Long): Resource<Unit> {
        return api.removeGroupViewingUsers(
            id      = liveId
        ).toResource(
            success = LeaveGroupViewingMapper
        )
    }

    /**
     * Calls the block endpoint for userId in this group viewing. A new BlockUserMapper is built
     * per call so the result can echo userId, since the mapper never reads the Status body.
     */
    override suspend fun joinGroupViewing(liveId: Long, userId: Long): Resource<BlockResult> {
        return api.blockUserInGroupViewing(
            id      = liveId,
            blockedUserId = userId
        ).toResource(
            success = BlockUserMapper(userId)
        )
    }

    /**
     * Calls the API's leaveGroupViewing endpoint, which differs from the remove-users endpoint
     * used by leaveGroupViewing above. The Status is not read, and success carries Unit.
     */
    override suspend fun endGroupViewing(liveId: Long): Resource<Unit> {
        return api.leaveGroupViewing(
            id      = liveId
        ).toResource(
            success = LeaveLivePlayerMapper
        )
    }

    /**
     * Posts an online-status update for this id and keeps only the online user badge from the
     * reply.
     */
    override suspend fun getGroupStatus(liveId: Long): Resource<UpdateGroupViewingOnlineStatusResult> {
        return api.updateGroupViewingOnlineStatus(
            id      = liveId
        ).toResource(
            success = UpdateOnlineStatusMapper
        )
    }

    /**
     * Fetches the users currently online for this id. These entries carry a null
     * groupViewingUserId, unlike the paged list from reportViewer, which fills it.
     */
    override suspend fun getGroupViewers(liveId: Long): Resource<List<GroupViewingUser>> {
        return api.getGroupViewingOnlineUsers(
            id      = liveId
        ).toResource(
            success = GroupViewingOnlineUsersMapper
        )
    }

    /**
     * Loads one group viewing's detail using both the live id and the group-viewing id. The
     * mapping repeats the nested groupViewing part of EnterGroupViewingMapper, so a field change
     * in one should be made in the other too.
     */
    override suspend fun getGroupPlayback(liveId: Long, groupViewingId: Long): Resource<LiveGroupViewingDetail> {
        return api.getLiveGroupViewingDetail(
            liveId           = liveId,
            liveGroupViewingId = groupViewingId
        ).toResource(
            success = LiveGroupViewingMapper
        )
    }

    /**
     * The mappers are stateless singletons, so one instance serves every call. Only
     * BlockUserMapper needs per-call state. The summary's liveId becomes its id.
     */
    private object LiveSummaryMapper : (LiveSummaryResponse) -> LiveSummary {
        override fun invoke(src: LiveSummaryResponse): LiveSummary {
            return LiveSummary(
                id      = src.liveId,
                channelId = src.channelId,
                liveInfoId = src.liveInfoId
            )
        }
    }

    private object EnterGroupViewingMapper : (EnteredLiveGroupViewingResponse) -> LiveDetail {
        override fun invoke(src: EnteredLiveGroupViewingResponse): LiveDetail {
            // Flattens src.live into LiveDetail and builds the nested LiveGroupViewingDetail from
            // src.live.groupViewingDetail. status is the first ProgressStatus whose code equals
            // the raw value, or null when none matches, so an unknown code yields null instead of
            // an error. Quick comments get their list index as id, and a comment postType with no
            // matching code falls back to COMMENT.
            return LiveDetail(
                id                              = src.live.liveId,
                title                           = src.live.name,
                startLiveAt                     = src.live.startLiveAt,
                endLiveAt                       = src.live.endLiveAt,
                status                          = ProgressStatus.values().find { src.live.status == it.code },
                standbyImageUrl                 = src.live.standbyImageUrl,
                liveEndImageUrl                 = src.live.liveEndImageUrl,
                streamingUrls                   = src.live.streamingUrls.toLiveStreamingUrls(),
                pickable                        = src.live.pickable,
                isFree                          = src.live.isFree,
                liveInfoId                      = src.live.liveInfoId,
                liveInfoName                    = src.live.liveInfoName,
                liveInfoDescription             = src.live.liveInfoDescription,
                liveInfoCoverImageUrl           = src.live.liveInfoCoverImageUrl,
                liveInfoCoverStartScheduledAt   = src.live.liveInfoCoverStartScheduledAt,
                liveInfoCoverEndScheduledAt     = src.live.liveInfoCoverEndScheduledAt,
                liveInfoGvEnabled               = src.live.liveInfoGvEnabled,
                channelId                       = src.live.channelId,
                channelTitle                    = src.live.channelName,
                channelIconUrl                  = src.live.channelIconImageUrl,
                channelIsInMyList               = src.live.channelIsInMyList,
                channelMyListEnabled            = src.live.channelMyListEnabled,
                socketUrl                       = src.live.socketUrl,
                liveRoom                        = src.live.liveRoom,
                groupViewing                    = LiveGroupViewingDetail(
                    id              = src.live.groupViewingDetail.id,
                    inviteKey       = src.live.groupViewingDetail.inviteKey,
                    shareText       = src.live.groupViewingDetail.shareText,
                    owner           = GroupViewingOwner(
                        id              = src.live.groupViewingDetail.ownerId,
                        nickname        = src.live.groupViewingDetail.ownerNickname,
                        thumbnailUrl    = src.live.groupViewingDetail.ownerAvatarUrl
                    ),
                    gvRoom          = src.live.groupViewingDetail.gvRoom,
                    onlineUserBadge = src.live.groupViewingDetail.onlineUserBadge,
                    isAlone         = src.live.groupViewingDetail.isAlone,
                    hasNextComments = src.live.groupViewingDetail.hasNext,
                    quickComments   = src.live.groupViewingDetail.quickComments.mapIndexed { i, it ->
                        QuickComment(
                            id          = i,
                            text        = it
                        )
                    },
                    liveComments    = src.live.groupViewingDetail.comments.map { src1 ->
                        LiveComment(
                            id              = src1.id,
                            postType        = PostType.values().find { type -> src1.postType == type.code } ?: PostType.COMMENT,
                            uuid            = src1.uuid,
                            text            = src1.text,
                            user = UserSummary(
                                id          = src1.userId,
                                nickname    = src1.userName,
                                thumbnailUrl = src1.userAvatarUrl
                            )
                        )
                    }
                )
            )
        }
    }

    private object GroupViewingUsersMapper : (GroupViewingUsersResponse) -> GroupViewingUserWithPaging {
        override fun invoke(src: GroupViewingUsersResponse): GroupViewingUserWithPaging {
            // Maps each user one to one, keeping gvUserId as groupViewingUserId and avatarUrl as
            // thumbnailUrl. hasNext passes through unchanged, so the caller can tell whether
            // another page exists.
            return GroupViewingUserWithPaging(
                hasNext         = src.hasNext,
                users           = src.users.map {
                    GroupViewingUser(
                        id          = it.id,
                        nickname    = it.nickname,
                        thumbnailUrl = it.avatarUrl,
                        groupViewingUserId = it.gvUserId
                    )
                }
            )
        }
    }

    private object CreateGroupViewingMapper : (CreatedLiveGroupViewingResponse) -> CreatedGroupViewingResult {
        override fun invoke(src: CreatedLiveGroupViewingResponse): CreatedGroupViewingResult {
            // Copies the three fields of the creation reply without deriving anything.
            return CreatedGroupViewingResult(
                id              = src.id,
                inviteKey       = src.inviteKey,
                shareText       = src.shareText
            )
        }
    }

    private object UpdateOnlineStatusMapper : (UpdatedGroupViewingOnlineStatusResponse) -> UpdateGroupViewingOnlineStatusResult {
        override fun invoke(src: UpdatedGroupViewingOnlineStatusResponse): UpdateGroupViewingOnlineStatusResult {
            // Only the badge is kept, and any other content of the reply is not read.
            return UpdateGroupViewingOnlineStatusResult(
                onlineUserBadge = src.onlineUserBadge
            )
        }
    }

    private object CreateLiveCommentMapper : (CreateLiveCommentResponse) -> LiveComment {
        override fun invoke(src: CreateLiveCommentResponse): LiveComment {
            // UserPref.instance is read on each invoke, so the author is whoever is signed in at
            // mapping time. postType is fixed to COMMENT whatever was posted.
            val me = UserPref.instance
            return LiveComment(
                id              = src.id,
                postType        = PostType.COMMENT,
                uuid            = src.uuid,
                text            = src.comment,
                user            = UserSummary(
                    id              = me.userId,
                    nickname        = me.nickname,
                    thumbnailUrl    = me.thumbnailUrl
                ),
                ng              = src.ng
            )
        }
    }

    private object GroupViewingOnlineUsersMapper : (GroupViewingOnlineUsersResponse) -> List<GroupViewingUser> {
        override fun invoke(src: GroupViewingOnlineUsersResponse): List<GroupViewingUser> {
            // with(src) lets users refer to src.users, and the server's order of users is kept.
            return with(src) {
                users.map {
                    GroupViewingUser(
                        id          = it.id,
                        nickname    = it.nickname,
                        thumbnailUrl = it.avatarUrl,
                        groupViewingUserId = null
                    )
                }
            }
        }
    }

    private object LeaveGroupViewingMapper : (Status) -> Unit {
        /**
         * The Status body is not read. The caller learns of success only through the Resource that
         * wraps Unit.
         */
        override fun invoke(src: Status) {
        }
    }

    private class BlockUserMapper(private val userId: Long) : (Status) -> BlockResult {
        /**
         * Returns isBlock true on every call and never reads src. It depends on being passed to
         * toResource as the success mapper, so it is used only for replies taken as successful.
         */
        override fun invoke(src: Status): BlockResult {
            return BlockResult(
                userId  = userId,
                isBlock = true
            )
        }
    }

    private object LeaveLivePlayerMapper : (Status) -> Unit {
        /**
         * Same shape as LeaveGroupViewingMapper: Status is not read and Unit is returned. It is
         * used only by endGroupViewing.
         */
        override fun invoke(src: Status) {
        }
    }

    private object LiveGroupViewingMapper : (LiveGroupViewingDetailResponse) -> LiveGroupViewingDetail {
        override fun invoke(src: LiveGroupViewingDetailResponse): LiveGroupViewingDetail {
            return with(src) {
                // Inside with(src), bare names such as id and ownerId read the response's fields.
                // Quick comments get their list index as id, so ["Nice", "Wow"] become ids 0 and
                // 1, and these ids stay stable only while the server keeps that order. In the
                // comments lambda, src shadows the outer response, and it inside find is the
                // PostType being tested. A code with no match falls back to COMMENT.
                LiveGroupViewingDetail(
                    id                  = id,
                    inviteKey           = inviteKey,
                    shareText           = shareText,
                    owner               = GroupViewingOwner(
                        id              = ownerId,
                        nickname        = ownerNickname,
                        thumbnailUrl    = ownerAvatarUrl
                    ),
                    gvRoom          = gvRoom,
                    onlineUserBadge = onlineUserBadge,
                    isAlone         = isAlone,
                    hasNextComments = hasNext,
                    quickComments   = quickComments.mapIndexed { i, it ->
                        QuickComment(
                            id          = i,
                            text        = it
                        )
                    },
                    liveComments    = comments.map { src ->
                        LiveComment(
                            id          = src.id,
                            postType    = PostType.values().find { src.postType == it.code } ?: PostType.COMMENT,
                            uuid        = src.uuid,
                            text        = src.text,
                            user        = UserSummary(
                                id          = src.userId,
                                nickname    = src.userName,
                                thumbnailUrl = src.userAvatarUrl
                            )
                        )
                    }
                )
            }
        }
    }
}
