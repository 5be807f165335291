/*
 * Holds the live currently shown and records it in UserPref as the now-playing content.
 */
package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.model.ContentType
import app.content.model.LiveDetail
import com.braterio.smash.pref.UserPref

class LiveInfoViewModel : ViewModel() {
    /**
     * Both live and liveDetail expose this same MutableLiveData.
     */
    private val mutableLive = MutableLiveData<LiveDetail>()
    @JvmField
    val live: LiveData<LiveDetail> = mutableLive

    /**
     * The stored live, under the name the live page reads.
     */
    @JvmField
    val liveDetail: LiveData<LiveDetail> = mutableLive

    fun storeLive(live: LiveDetail) {
        // postValue delivers on the main thread later, so observers see the new live only after
        // storeLive returns.
        mutableLive.postValue(live)

        // Every now-playing field is cleared first, so series, episode and restart time left by
        // earlier content stay at -1 or 0, since the live values below don't set them.
        UserPref.nowPlayingContentType = ContentType.NONE
        UserPref.nowPlayingThumbnailUrl = ""
        UserPref.nowPlayingChannelId = -1L
        UserPref.nowPlayingSeriesId = -1L
        UserPref.nowPlayingEpisodeId = -1L
        UserPref.nowPlayingRestartTime = 0L
        UserPref.nowPlayingLiveId = -1L

        UserPref.nowPlayingContentType = ContentType.LIVE
        UserPref.nowPlayingThumbnailUrl = live.currentImageUrl
        UserPref.nowPlayingChannelId = live.channelId
        UserPref.nowPlayingLiveId = live.id
    }
}
