/*
 * Turns channel API responses into the app's content models and sends my-list changes either
 * straight to the API or through the toggle manager. Most fetch methods call ApiService and pass a
 * lambda to toResource that maps the response body. fetchSettings and fetchFollowCount both read
 * the same remote-config key to get a channel id. Neither of them caches anything. The class keeps
 * no state of its own besides the three injected collaborators.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.ChannelContent
import app.content.model.ChannelDetail
import app.content.model.ChannelWithContents
import app.content.model.ChannelWithPaging
import app.content.model.EpisodeContent
import app.content.model.LimitedType
import app.content.model.LiveInfoContent
import app.content.model.LiveStatus2
import app.content.model.Resource
import app.content.model.SeriesWithEpisodes
import app.remoteconfig.ConfigSource
import app.ui.callbacks.toResource
import app.workmanager.MyListChannelToggleManager
import java.util.Calendar

/**
 * チャンネルに関する問合せ機能を実装する。
 */
class DefaultChannelRepository(
        private val api: ApiService,
        private val remoteConfig: ConfigSource,
        private val myListChannelToggleWorkManager: MyListChannelToggleManager
) : UserRepository {

    /**
     * Makes one getChannel call and builds four parts from its body: the detail, the upcoming
     * lives, the series with their episodes, and the recommended episodes.
     */
    override suspend fun fetchUser(channelId: Long): Resource<ChannelWithContents> {
        val response = api.getChannel(channelId)
        return response.toResource {

            // enableToAddMyList comes from myListEnabled and isAddMyList from isInMyList.
            // fetchSettings builds ChannelDetail the same way, so keep the two in step.
            val channelDetail = ChannelDetail(
                    id = it.channel.id,
                    title = it.channel.name,
                    description = it.channel.description,
                    shareText = it.channel.shareText,
                    headerUrl = it.channel.headerUrl,
                    iconUrl = it.channel.iconUrl,
                    broadcastCycle = it.channel.broadcastCycle,
                    enableToAddMyList = it.channel.myListEnabled,
                    isAddMyList = it.channel.isInMyList
            )

            // Copies each upcoming live one field at a time, keeping the API's order.
            val upcomingLives = it.channel.upcomingLives.map { live ->
                LiveInfoContent(
                        id = live.id,
                        title = live.name,
                        startLiveAt = live.startTime,
                        endLiveAt = live.endTime,
                        coverUrl = live.thumbnailUrl,
                        channelLogoUrl = live.channelLogoImageUrl
                )
            }

            // The cutoff is built again for each series from the current time with only the year
            // changed. Run on a date in June, a release dated March 2000 becomes null, while one
            // dated September 2000 is kept.
            val seriesList = it.channel.series.map { series ->
                // 2000年より前の日時は未設定として扱う
                val epoch = Calendar.getInstance().apply { set(Calendar.YEAR, 2000) }.time
                // A missing episode list becomes an empty list. An episode status code that
                // matches no LiveStatus2 leaves status null. An unmatched limitedType code falls
                // back to UNDEFINED.
                SeriesWithEpisodes(
                        id = series.id,
                        title = series.title,
                        description = series.description,
                        latestUpdate = series.latestRelease?.takeUnless { stamp -> stamp.before(epoch) },
                        episodes = series.episodes?.map { ep ->
                            EpisodeContent(
                                    id = ep.id,
                                    title = ep.title,
                                    status = ep.status.let { st -> LiveStatus2.values().find { x -> x.code == st } },
                                    limitedType = ep.limitedType.let { lx -> LimitedType.values().find { x -> x.code == lx } ?: LimitedType.UNDEFINED },
                                    thumbnailUrl = ep.thumbnailUrl,
                                    isNew = ep.isNew,
                                    isFree = ep.isFree,
                                    broadcastAt = ep.broadcastAt,
                                    channelIconUrl = ep.channelIconUrl,
                                    seriesId = ep.seriesId,
                                    seriesTitle = ep.seriesTitle
                            )
                        } ?: emptyList()
                )
            }

            // Uses the same EpisodeContent mapping as the series episodes but without the
            // empty-list fallback. Change both places together.
            val relatedEpisodes = it.channel.recommendedEpisodes.map { ep ->
                EpisodeContent(
                        id = ep.id,
                        title = ep.title,
                        status = ep.status.let { st -> LiveStatus2.values().find { x -> x.code == st } },
                        limitedType = ep.limitedType.let { lx -> LimitedType.values().find { x -> x.code == lx } ?: LimitedType.UNDEFINED },
                        thumbnailUrl = ep.thumbnailUrl,
                        isNew = ep.isNew,
                        isFree = ep.isFree,
                        broadcastAt = ep.broadcastAt,
                        channelIconUrl = ep.channelIconUrl,
                        seriesId = ep.seriesId,
                        seriesTitle = ep.seriesTitle
                )
            }

            // nextLiveInfo, series and episodes keep the API's order.
            ChannelWithContents(
                    channel = channelDetail,
                    nextLiveInfo = upcomingLives,
                    series = seriesList,
                    episodes = relatedEpisodes
            )
        }
    }

    /**
     * Runs searchChannels with the name and returns a single page of matches.
     */
    override suspend fun fetchUserByName(channelName: String): Resource<ChannelWithPaging> {
        val response = api.searchChannels(channelName)
        return response.toResource {

            // Keeps only the id and header image of each channel. The third argument is always
            // false for every result.
            val channels = it.channels.map { channel ->
                ChannelContent(
                        channel.id,
                        channel.headerImageUrl,
                        false
                )
            }

            // 検索結果には続きのページがない。
            ChannelWithPaging(false, channels)
        }
    }

    /**
     * Fetches a page of channels through getChannels. The paging cursor is passed in beforeId.
     */
    override suspend fun fetchFollowers(beforeId: Long, fetchSize: Int): Resource<ChannelWithPaging> {

        // size is always sent. after is added only when beforeId is above zero, so 0 or a negative
        // value asks for the first page. For example, beforeId=0 and fetchSize=20 gives {size=20},
        // while beforeId=42 gives {size=20, after=42}.
        val queryParams =  mutableMapOf<String, String>().apply {
            put("size", fetchSize.toString())
            if(beforeId > 0) {
                put("after", beforeId.toString())
            }
        }

        val response = api.getChannels(queryParams)
        return response.toResource { pagedChannel ->
            val channels = pagedChannel.channels.map { channel ->
                ChannelContent(
                        channel.id,
                        channel.headerImageUrl,
                        false
                )
            }

            // hasNext is copied from the response so the caller can tell whether to request
            // another page.
            ChannelWithPaging(pagedChannel.hasNext, channels)
        }
    }

    /**
     * The toggle runs through the manager rather than a direct API call. false (remove) is passed
     * here and true (add) in unblockUser.
     */
    override suspend fun blockUser(userId: Long) = myListChannelToggleWorkManager.start(userId, false)

    /**
     * Reads the channel id from remote config, then fetches that channel and maps only its detail.
     * The mapping must match the one in fetchUser.
     */
    override suspend fun fetchSettings(forceRefresh: Boolean): Resource<ChannelDetail> {

        // アクセス制限を行っているチャンネルＩＤをリモート設定から取得
        val channelId = if (forceRefresh) {
            // With forceRefresh, fetchLong is used in place of getLong. The key is the same one
            // read by fetchFollowCount.
            remoteConfig.fetchLong("limited_access_channel_id_for_5g")
        } else {
            remoteConfig.getLong("limited_access_channel_id_for_5g")
        }
        val response = api.getChannel(channelId)
        return response.toResource {
            ChannelDetail(
                    id = it.channel.id,
                    title = it.channel.name,
                    description = it.channel.description,
                    shareText = it.channel.shareText,
                    headerUrl = it.channel.headerUrl,
                    iconUrl = it.channel.iconUrl,
                    broadcastCycle = it.channel.broadcastCycle,
                    enableToAddMyList = it.channel.myListEnabled,
                    isAddMyList = it.channel.isInMyList
            )
        }
    }

    /**
     * The body lambda is empty, so a successful result carries Unit and only the outcome of
     * addChannelToMylist matters.
     */
    override suspend fun followUser(userId: Long): Resource<Unit> {
        val response = api.addChannelToMylist(userId)
        return response.toResource { }
    }

    /**
     * Returns whatever the manager's start returns. Unlike followUser, no ApiService call is made
     * here.
     */
    override suspend fun unblockUser(userId: Long) = myListChannelToggleWorkManager.start(userId, true)

    /**
     * Mirrors followUser but calls removeChannelFromMylist.
     */
    override suspend fun unfollowUser(userId: Long): Resource<Unit> {
        val response = api.removeChannelFromMylist(userId)
        return response.toResource { }
    }

    /**
     * Returns the configured channel id itself rather than a count, and makes no API call.
     */
    override suspend fun fetchFollowCount(forceRefresh: Boolean): Resource<Long> {
        // アクセス制限を行っているチャンネルＩＤをリモート設定から取得
        val channelId = if (forceRefresh) {
            remoteConfig.fetchLong("limited_access_channel_id_for_5g")
        } else {
            remoteConfig.getLong("limited_access_channel_id_for_5g")
        }
        // Always wraps the id in Success, so this method never returns an API failure.
        return Resource.Success(channelId)
    }
}
