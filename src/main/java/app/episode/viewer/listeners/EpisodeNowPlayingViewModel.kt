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
    val episode: LiveData<EpisodeDetail> = mutableEpisode

    private val mutableStatus = MutableLiveData<PlayTime>()
    val status: LiveData<PlayTime> = mutableStatus

    private val mutableAction = MutableLiveData<PlayTime>()
    val action: LiveData<PlayTime> = mutableAction

    /**
     * All now-playing prefs are reset first so fields an episode does not set, such as restart
     * time (0) and live id (-1), never keep values from earlier content.
     */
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
