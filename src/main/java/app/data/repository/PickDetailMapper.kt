/*
 * Converts a pick-detail API response into a PostedPick, or null when the nested content object is
 * missing. The response's pick is split by its subtype: an episode pick fills the episode field,
 * and a live pick fills live and sets episode to null. In both branches the string codes for pick
 * type, media, permission and permission supplement are matched against enum constants, with a
 * fixed default when nothing matches.
 */
package app.data.repository

import app.content.model.ContentType2
import app.content.model.PickMediaKind
import app.content.model.PickedEpisode
import app.content.model.PickedLive
import app.content.model.ProhibitionType
import com.braterio.smash.data.api.response.PickDetailResponse
import com.braterio.smash.data.api.response.PickDetailUserItemResponse
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick

object PickDetailMapper : (PickDetailResponse) -> PostedPick? {

    override fun invoke(response: PickDetailResponse) : PostedPick? {

        // These defaults are used whenever no candidate constant matches the response string.
        val ptype = ContentType2.EPISODE
        val mtype = PickMedia.IMAGE
        val ptag = PickMediaKind.DENY
        val spl = ProhibitionType.NONE

        return when (val r = response.pick) {
            is PickDetailUserItemResponse.EpisodePickDetailItemResponse -> {
                // An episode pick without an episode object maps to null instead of a partly
                // filled PostedPick.
                val e = r.episode ?: return null
                // Each enum lookup scans only the first constants in declaration order: two, or
                // three for PickMediaKind. For example, a media string equal to the label of any
                // later PickMedia constant still yields IMAGE. These shared fields are repeated in
                // the live branch below, so a change to one branch must be made in both.
                PostedPick(
                    id = r.id,
                    comment = r.comment,
                    thumbnailImageUrl = r.thumbnailImageUrl,
                    streamingUrl = r.streamingUrl,
                    postedAt = r.postedAt,
                    pickType = ContentType2.values().take(2).firstOrNull { it.value == r.pickType } ?: ptype,
                    media = PickMedia.values().take(2).firstOrNull { it.label == r.media } ?: mtype,
                    permission = PickMediaKind.values().take(3).firstOrNull { it.label == r.permission } ?: ptag,
                    permissionSupplement = ProhibitionType.values().take(2).firstOrNull { it.label == r.permissionSupplement } ?: spl,
                    shareText = r.shareText,
                    userId = r.userId,
                    userNickname = r.userNickName,
                    userThumbnailUrl = r.userAvatarUrl,
                    episode = PickedEpisode(
                        id = e.id,
                        title = e.title,
                        thumbnailImageUrl = e.thumbnailImageUrl,
                        seriesId = e.seriesId,
                        seriesTitle = e.seriesTitle,
                        isPublic = e.isPublic,
                        channelId = e.channelId,
                        channelName = e.channelName,
                        channelIconImageUrl = e.channelIconImageUrl
                    )
                )
            }
            is PickDetailUserItemResponse.LivePickDetailItemResponse -> {
                // A live pick without a live object maps to null, as in the episode branch.
                val l = r.live ?: return null
                // Episode is set to null here, so a live pick never carries episode data.
                PostedPick(
                    id = r.id,
                    comment = r.comment,
                    thumbnailImageUrl = r.thumbnailImageUrl,
                    streamingUrl = r.streamingUrl,
                    postedAt = r.postedAt,
                    pickType = ContentType2.values().take(2).firstOrNull { it.value == r.pickType } ?: ptype,
                    media = PickMedia.values().take(2).firstOrNull { it.label == r.media } ?: mtype,
                    permission = PickMediaKind.values().take(3).firstOrNull { it.label == r.permission } ?: ptag,
                    permissionSupplement = ProhibitionType.values().take(2).firstOrNull { it.label == r.permissionSupplement } ?: spl,
                    shareText = r.shareText,
                    userId = r.userId,
                    userNickname = r.userNickName,
                    userThumbnailUrl = r.userAvatarUrl,
                    episode = null,
                    live = PickedLive(
                        id = l.id,
                        name = l.name,
                        thumbnailImageUrl = l.thumbnailImageUrl,
                        isPublic = l.isPublic,
                        liveInfoId = l.liveInfoId,
                        channelId = l.channelId,
                        channelName = l.channelName,
                        channelIconImageUrl = l.channelIconImageUrl
                    )
                )
            }
        }

    }

}
