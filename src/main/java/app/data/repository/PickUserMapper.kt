/*
 * Turns a PickUserResponse into a UserPickContent by keeping hasNext and converting each pick item
 * into a PostedPick. Episode and live items share the same field mapping and differ only in
 * whether they carry a PickedEpisode or a PickedLive. Items lacking that nested object are
 * dropped. Enum fields are read from strings by scanning each enum's values, with fixed defaults
 * when nothing matches.
 */
package app.data.repository

import app.content.model.ContentType2
import app.content.model.PickMediaKind
import app.content.model.PickedEpisode
import app.content.model.PickedLive
import app.content.model.ProhibitionType
import app.content.model.UserPickContent
import com.braterio.smash.data.api.response.PickDetailUserItemResponse
import com.braterio.smash.data.api.response.PickUserResponse
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick

/**
 * Declared as a function-type object so it can be passed straight to toResource, as
 * DefaultUserRepository does.
 */
object PickUserMapper : (PickUserResponse) -> UserPickContent {
    override fun invoke(response: PickUserResponse): UserPickContent {
        return with(response) {
            // Fallbacks for the four enum lookups below. Each applies when the response string is
            // null or matches no constant; for example, an unknown permission label yields DENY.
            val prohibition = ProhibitionType.NONE
            val permission = PickMediaKind.DENY
            val media = PickMedia.IMAGE
            // pickType falls back to EPISODE in both branches, so a live pick with an unrecognised
            // pickType is still typed EPISODE.
            val contentType = ContentType2.EPISODE
            // A null picks list becomes an empty list, so picks is never null. Items that map to
            // null are removed by mapNotNull.
            UserPickContent(
                hasNext = hasNext,
                picks = picks?.mapNotNull {
                    // The when is the lambda's value, so it must cover every
                    // PickDetailUserItemResponse case.
                    when(it) {
                        is PickDetailUserItemResponse.EpisodePickDetailItemResponse -> {
                            // An episode pick without its episode object is skipped rather than
                            // emitted with missing data. return@mapNotNull null exits only this
                            // item's lambda.
                            val episode = it.episode ?: return@mapNotNull null
                            // pickType is matched against each ContentType2's value, while media,
                            // permission and permissionSupplement are matched against label. find
                            // returns the first matching constant in declaration order.
                            PostedPick(
                                id = it.id,
                                comment = it.comment,
                                thumbnailImageUrl = it.thumbnailImageUrl,
                                streamingUrl = it.streamingUrl,
                                postedAt = it.postedAt,
                                pickType = ContentType2.values().find { type ->  type.value == it.pickType } ?: contentType,
                                media = PickMedia.values().find { type -> type.label == it.media } ?: media,
                                permission = PickMediaKind.values().find { type -> type.label == it.permission } ?: permission,
                                permissionSupplement = ProhibitionType.values().find { type -> type.label == it.permissionSupplement } ?: prohibition,
                                shareText = it.shareText,
                                userId = it.userId,
                                userNickname = it.userNickName,
                                userThumbnailUrl = it.userAvatarUrl,
                                episode = PickedEpisode(
                                    id = episode.id,
                                    title = episode.title,
                                    thumbnailImageUrl = episode.thumbnailImageUrl,
                                    seriesId = episode.seriesId,
                                    seriesTitle = episode.seriesTitle,
                                    isPublic = episode.isPublic,
                                    channelId = episode.channelId,
                                    channelName = episode.channelName,
                                    channelIconImageUrl = episode.channelIconImageUrl
                                )
                            )
                        }
                        is PickDetailUserItemResponse.LivePickDetailItemResponse -> {
                            // Same rule as the episode branch: a live pick whose live object is
                            // null is left out of picks.
                            val live = it.live ?: return@mapNotNull null
                            // The shared fields mirror the episode branch line for line, so a
                            // change to one should be made to both.
                            PostedPick(
                                id = it.id,
                                comment = it.comment,
                                thumbnailImageUrl = it.thumbnailImageUrl,
                                streamingUrl = it.streamingUrl,
                                postedAt = it.postedAt,
                                pickType = ContentType2.values().find { type ->  type.value == it.pickType } ?: contentType,
                                media = PickMedia.values().find { type -> type.label == it.media } ?: media,
                                permission = PickMediaKind.values().find { type -> type.label == it.permission } ?: permission,
                                permissionSupplement = ProhibitionType.values().find { type -> type.label == it.permissionSupplement } ?: prohibition,
                                shareText = it.shareText,
                                userId = it.userId,
                                userNickname = it.userNickName,
                                userThumbnailUrl = it.userAvatarUrl,
                                live = PickedLive(
                                    id = live.id,
                                    name = live.name,
                                    thumbnailImageUrl = live.thumbnailImageUrl,
                                    isPublic = live.isPublic,
                                    liveInfoId = live.liveInfoId,
                                    channelId = live.channelId,
                                    channelName = live.channelName,
                                    channelIconImageUrl = live.channelIconImageUrl
                                )
                            )
                        }
                    }
                } ?: listOf()
            )
        }
    }
}
