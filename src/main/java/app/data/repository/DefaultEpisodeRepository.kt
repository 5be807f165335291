package app.data.repository

import app.api.ShowroomApi
import app.content.model.PostedPickWithPaging
import app.content.model.Resource
import app.content.model.SignedCookie
import app.remoteconfig.ConfigSource
import app.ui.callbacks.toResource
import com.braterio.smash.model.EpisodeDetail

/**
 * Each method makes one API call and lets toResource convert the response, using the named mapper
 * for the body.
 */
class DefaultEpisodeRepository(
    private val episodeApi: ShowroomApi,
    private val remoteConfig: ConfigSource
) : EpisodeRepository {

    override suspend fun getEpisodePickComments(episodeId: Long): Resource<PostedPickWithPaging> {
        val response = episodeApi.getEpisodePickComments(episodeId)
        return response.toResource(PickCommentsMapper::map)
    }

    override suspend fun getEpisodeBySeriesId(
        seriesId: Long
    ): Resource<List<EpisodeDetail>> {
        val response = episodeApi.getSeriesEpisodes(
            seriesId = seriesId
        )
        return response.toResource(EpisodeListMapper::map)
    }

    /**
     * The value comes straight from remote config key min_episode_view_seconds; renaming the key
     * changes what every caller receives.
     */
    override fun getRequestTimeout(): Long {
        return remoteConfig.getLong("min_episode_view_seconds")
    }

    /**
     * Only success or failure matters here, so UnitMapper maps the body to Unit.
     */
    override suspend fun sendEpisodeView(episodeId: Long): Resource<Unit> {
        val response = episodeApi.recordEpisodeView(episodeId)
        return response.toResource(UnitMapper::map)
    }

    override suspend fun getEpisodeCookie(episodeId: Long): Resource<SignedCookie> {
        val response = episodeApi.getSignedCookies(episodeId)
        return response.toResource(SignedCookieMapper::map)
    }
}
