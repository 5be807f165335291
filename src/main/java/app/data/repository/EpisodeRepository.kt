/*
 * Declares episode access: a plain request timeout value, plus suspend calls returning
 * Resource-wrapped episode lists, one episode with paging, a SignedCookie status and a like.
 */
package app.data.repository

import app.content.model.PostedPickWithPaging
import app.content.model.Resource
import app.content.model.SignedCookie
import com.braterio.smash.model.EpisodeDetail

interface EpisodeRepository {
    fun getRequestTimeout(): Long
    suspend fun getEpisodes(groupId: Long): Resource<List<EpisodeDetail>>
    suspend fun getEpisode(episodeId: Long): Resource<PostedPickWithPaging>
    suspend fun getEpisodeStatus(episodeId: Long): Resource<SignedCookie>
    suspend fun likeEpisode(episodeId: Long): Resource<Unit>
}
