/*
 * Turns an intent's extras into at most one viewer target, checking channel, live info, episode,
 * live and user in that order and passing only the first match to the callback; if none match, the
 * callback is never called.
 */
package app.feature.viewer

import android.content.Intent
import app.content.model.ViewerTarget
import app.content.model.ViewerTarget.Channel
import app.content.model.ViewerTarget.EpisodeViewer
import app.content.model.ViewerTarget.LiveInfo
import app.content.model.ViewerTarget.LiveViewer
import app.content.model.ViewerTarget.UserViewer
import com.braterio.smash.model.User

object IntentParser {

    @JvmStatic
    fun parseIntent(intent: Intent, onNext: (ViewerTarget) -> Unit) {
        // Ids default to 0, so a missing or non-positive id falls through to the next check; with
        // channel 5 and live 3 both set, only Channel(5) is emitted.
        val channelId = intent.getLongExtra("EXTRA_CHANNEL_ID", 0)
        if (channelId > 0) {
            onNext(Channel(channelId))
            return
        }

        val liveInfoId = intent.getLongExtra("EXTRA_LIVE_INFO_ID", 0)
        if (liveInfoId > 0) {
            onNext(LiveInfo(liveInfoId))
            return
        }

        val episodeId = intent.getLongExtra("EXTRA_PLAY_EPISODE_ID", 0)
        val seriesId = intent.getLongExtra("EXTRA_PLAY_SERIES_ID", 0)
        // A missing thumbnail URL is passed on as an empty string, not null.
        val episodeThumbnailUrl = intent.getStringExtra("EXTRA_PLAY_EPISODE_THUMBNAIL_URL") ?: ""
        // Both ids are required; episode 7 with no series id skips on to the live check.
        if (episodeId > 0 && seriesId > 0) {
            onNext(EpisodeViewer(episodeId, seriesId, episodeThumbnailUrl))
            return
        }

        val liveId = intent.getLongExtra("EXTRA_PLAY_LIVE_ID", 0)
        val liveThumbnailUrl = intent.getStringExtra("EXTRA_PLAY_LIVE_THUMBNAIL_URL") ?: ""
        if (liveId > 0) {
            onNext(LiveViewer(liveId, liveThumbnailUrl))
            return
        }

        (intent.getSerializableExtra("EXTRA_USER_ID") as? User)
                ?.also { onNext(UserViewer(it)) }
    }

    /** The name some result callbacks call [parseIntent] by. */
    @JvmStatic
    fun parse(intent: Intent, onNext: (ViewerTarget) -> Unit) = parseIntent(intent, onNext)

}
