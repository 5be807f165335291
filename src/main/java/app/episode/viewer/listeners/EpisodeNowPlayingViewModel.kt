package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.model.ContentType
import app.content.model.PlayTime
import com.braterio.smash.model.EpisodeDetail
import com.braterio.smash.pref.UserPref

class EpisodeNowPlayingViewModel : ViewModel() {
    private val mutableEpisode = MutableLiveData<EpisodeDetail>()
    @JvmField
    val episode: LiveData<EpisodeDetail> = mutableEpisode

    /**
     * The episode playing, under the name the video page's binding reads.
     */
    @JvmField
    val currentEpisode: LiveData<EpisodeDetail> = mutableEpisode

    private val mutableStatus = MutableLiveData<PlayTime>()
    @JvmField
    val status: LiveData<PlayTime> = mutableStatus

    private val mutableAction = MutableLiveData<Long>()
    @JvmField
    val action: LiveData<Long> = mutableAction

    /**
     * The play position in seconds, under the name the play and rewind events read.
     */
    @JvmField
    val currentPosition: LiveData<Long> = mutableAction

    /**
     * All now-playing prefs are reset first so fields an episode does not set, such as restart
     * time (0) and live id (-1), never keep values from earlier content.
     */
    /**
     * Replaces the episode shown, keeping the now-playing prefs as they are.
     */
    fun updateEpisode(episode: EpisodeDetail) {
        mutableEpisode.value = episode
    }

    /**
     * The play time the header shows, and the position in seconds the viewing events report.
     */
    fun setPlayTime(playTime: PlayTime) {
        mutableStatus.value = playTime
        mutableAction.value = playTime.seconds
    }

    companion object {
        /**
         * A copy of episode with only the my-list state of its channel replaced.
         */
        @JvmStatic
        fun withMyList(episode: EpisodeDetail, inMyList: Boolean): EpisodeDetail =
            episode.copy(channelIsInMyList = inMyList)
    }

    fun setNowPlayingEpisode(episode: EpisodeDetail) {
        mutableEpisode.value = episode
        UserPref.run {
            nowPlayingContentType = ContentType.NONE
            nowPlayingThumbnailUrl = ""
            nowPlayingChannelId = -1
            nowPlayingSeriesId = -1
            nowPlayingEpisodeId = -1
            nowPlayingRestartTime = 0
            nowPlayingLiveId = -1
        }
        UserPref.run {
            nowPlayingContentType = ContentType.EPISODE
            nowPlayingThumbnailUrl = episode.thumbnailUrl
            nowPlayingChannelId = episode.channelId
            nowPlayingSeriesId = episode.seriesId
            nowPlayingEpisodeId = episode.id
        }
    }
}
