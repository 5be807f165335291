/*
 * Wraps ApiService calls for episodes behind EpisodeRepository. Each suspend method makes one API
 * call and passes the response to toResource along with a mapper object that turns the response
 * body into the content model. The single non-suspend method reads a long from ConfigSource rather
 * than the network.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.PostedPickWithPaging
import app.content.model.Resource
import app.content.model.SignedCookie
import app.remoteconfig.ConfigSource
import app.ui.callbacks.toResource
import com.braterio.smash.model.EpisodeDetail

class DefaultEpisodeRepository(
    private val episodeApi: ApiService,
    private val remoteConfig: ConfigSource
) : EpisodeRepository {

    override suspend fun getEpisode(episodeId: Long): Resource<PostedPickWithPaging> {
        val response = episodeApi.getEpisodePickComments(episodeId)
        return response.toResource(PickCommentsMapper::map)
    }

    override suspend fun getEpisodes(
        seriesId: Long
    ): Resource<List<EpisodeDetail>> {
        val response = episodeApi.getSeriesEpisodes(
            id = seriesId
        )
        return response.toResource(EpisodeListMapper::map)
    }

    /**
     * Returns whatever long ConfigSource holds under this key, with no default or unit conversion
     * applied here.
     */
    override fun getRequestTimeout(): Long {
        return remoteConfig.getLong("min_episode_view_seconds")
    }

    override suspend fun likeEpisode(episodeId: Long): Resource<Unit> {
        val response = episodeApi.recordEpisodeView(episodeId)
        return response.toResource(UnitMapper::map)
    }

    override suspend fun getEpisodeStatus(episodeId: Long): Resource<SignedCookie> {
        val response = episodeApi.getSignedCookies(episodeId)
        return response.toResource(SignedCookieMapper::map)
    }
}
