/*
 * Declares suspend user calls: lookup by id or by name, paged followers, follow and unfollow,
 * block and unblock, settings and a follow count. Block and unblock return nothing, so no Resource
 * reports their failure.
 */
package app.data.repository

import app.content.model.ChannelDetail
import app.content.model.ChannelWithContents
import app.content.model.ChannelWithPaging
import app.content.model.Resource

interface UserRepository {
    suspend fun fetchUser(id: Long): Resource<ChannelWithContents>
    suspend fun fetchUserByName(name: String): Resource<ChannelWithPaging>
    suspend fun fetchFollowers(id: Long, page: Int): Resource<ChannelWithPaging>
    suspend fun blockUser(id: Long)
    suspend fun fetchSettings(forceUpdate: Boolean): Resource<ChannelDetail>
    suspend fun followUser(id: Long): Resource<Unit>
    suspend fun unblockUser(id: Long)
    suspend fun unfollowUser(id: Long): Resource<Unit>
    suspend fun fetchFollowCount(invalidateCache: Boolean): Resource<Long>
}
