/*
 * Declares group-viewing operations: search, lookup by code, detail, status, viewer list,
 * comments, joining with a room id, reporting a viewer with an Int status, playback, leaving and
 * ending. Every call is suspend and returns a Resource except getGroupToken.
 */
package app.data.repository

import app.content.model.BlockResult
import app.content.model.CreatedGroupViewingResult
import app.content.model.GroupViewingUserWithPaging
import app.content.model.LiveComment
import app.content.model.LiveDetail
import app.content.model.LiveGroupViewingDetail
import app.content.model.LiveSummary
import app.content.model.Resource
import app.content.model.UpdateGroupViewingOnlineStatusResult
import com.braterio.smash.model.GroupViewingUser

interface GroupViewingRepository {
    suspend fun search(query: String): Resource<LiveSummary>
    suspend fun getGroupByCode(code: String): Resource<LiveDetail>
    suspend fun getGroupDetail(groupId: Long): Resource<CreatedGroupViewingResult>
    /**
     * This call returns a bare String instead of a Resource, so callers get the token with no
     * Resource wrapper.
     */
    suspend fun getGroupToken(groupId: Long): String
    suspend fun getGroupStatus(groupId: Long): Resource<UpdateGroupViewingOnlineStatusResult>
    suspend fun getGroupViewers(groupId: Long): Resource<List<GroupViewingUser>>
    suspend fun sendComment(groupViewingId: Long, liveId: Long, text: String): Resource<LiveComment>
    suspend fun joinGroupViewing(groupId: Long, roomId: Long): Resource<BlockResult>
    suspend fun reportViewer(userId: Long, groupId: Long, status: Int): Resource<GroupViewingUserWithPaging>
    /**
     * The token here is a Long, while getGroupToken returns a String.
     */
    suspend fun getGroupPlayback(groupId: Long, token: Long): Resource<LiveGroupViewingDetail>
    suspend fun leaveGroupViewing(groupId: Long): Resource<Unit>
    suspend fun endGroupViewing(groupId: Long): Resource<Unit>

}
