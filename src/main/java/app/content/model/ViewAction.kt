/*
 * Sealed hierarchy of view actions grouped into navigation, video, live and pick families, so a
 * when over it can match each family or each leaf exhaustively.
 */
package app.content.model

import com.braterio.smash.model.PickMedia

sealed class ViewAction {
    sealed class Navigation : ViewAction() {
        data class Navigate(val channelId: Long) : Navigation()
    }
    sealed class Video: ViewAction() {
        /**
         * status is nullable; the other playback values here are required.
         */
        data class PlayVideo(
            val episodeId: Long,
            val seriesId: Long,
            val status: LiveStatus2?,
            val limitedType: LimitedType,
            val thumbnailUrl: String,
            val isFree: Boolean,
        ) : Video()
    }
    sealed class Live: ViewAction() {
        data class PlayLive2(val liveId: Long, val thumbnailUrl: String): Live()
    }
    sealed class Pick: ViewAction() {
        data class PlayPick(val pickId: Long): Pick()
        /**
         * pickStreamingUrl may be null, but pickComment must be a non-null string.
         */
        data class PostPick(
            val pickId: Long,
            val pickMedia: PickMedia,
            val pickThumbnailUrl: String,
            val pickStreamingUrl: String?,
            val pickComment: String,
        ): Pick()
        data class SharePick(val pickId: Long, val shareText: String): Pick()
    }
}
