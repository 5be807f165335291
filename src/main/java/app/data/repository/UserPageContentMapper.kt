/*
 * Maps the my-page response into one MyPageContent in a single pass. The user block becomes a
 * UserDetail. Each pick is converted to a PostedPick by its concrete response type, and picks that
 * lack their nested object are filtered out. Channels become MyListChannelContent entries in the
 * same order. Each pick's string fields are matched against enum entries by a linear search per
 * pick, with fixed defaults when nothing matches. The object is itself a function, so it can be
 * passed wherever a (MyPageUserContentResponse) -> MyPageContent is expected.
 */
package app.data.repository

import app.content.model.ContentType2
import app.content.model.MyListChannelContent
import app.content.model.MyPageContent
import app.content.model.PickMediaKind
import app.content.model.PickedEpisode
import app.content.model.PickedLive
import app.content.model.ProhibitionType
import app.content.model.UserDetail
import com.braterio.smash.data.api.response.MyPageUserContentResponse
import com.braterio.smash.data.api.response.PickDetailUserItemResponse
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick

/**
 * Builds one MyPageContent from the response: the user, their posted picks and their my-list
 * channels.
 */
object UserPageContentMapper : (MyPageUserContentResponse) -> MyPageContent {
    /**
     * Keeps no state between calls; each call builds a new MyPageContent from the given response
     * alone.
     */
    override fun invoke(response: MyPageUserContentResponse): MyPageContent {
        // with(response) brings user, picks and channels into scope as receiver properties, so the
        // code below reads them straight from the response.
        return with(response) {
            // Fallbacks for when a pick's string field matches no enum entry, so an unknown server
            // value never fails the mapping. For example, an unrecognised permission label becomes
            // PickMediaKind.DENY, and an unknown pickType becomes ContentType2.EPISODE.
            val prohibition = ProhibitionType.NONE
            val permission = PickMediaKind.DENY
            val media = PickMedia.IMAGE
            val contentType = ContentType2.EPISODE

            // myListChannelContents maps channels one to one, so its size always equals
            // channels.size; only picks can shrink. The when over picks has no else branch, so a
            // new subtype of PickDetailUserItemResponse needs its own branch here.
            MyPageContent(
                userDetail = UserDetail(
                    id = user.id,
                    nickname = user.nickName,
                    thumbnailUrl = user.avatarUrl,
                    signature = user.signature,
                    bio = user.bio,
                    isBlocked = user.isBlocked
                ),
                picks = picks.mapNotNull {
                    // Both branches copy the same shared pick fields; only the nested episode or
                    // live object differs. PickUserMapper repeats this mapping, so a change here
                    // should be made there too.
                    when(it) {
                        is PickDetailUserItemResponse.EpisodePickDetailItemResponse -> {
                            // An episode pick whose episode is null is dropped rather than mapped
                            // with empty data. postedPicks can therefore be shorter than picks.
                            val episode = it.episode ?: return@mapNotNull null
                            // pickType comes from the string, not from the branch that ran: a pick
                            // whose pickType matches nothing still gets EPISODE. So the branch,
                            // not pickType, decides whether episode or live is filled. Only
                            // episode is passed, so PostedPick's own default applies to live.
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
                            // Same rule for live picks: a null live object drops the pick from the
                            // list.
                            val live = it.live ?: return@mapNotNull null
                            // This mirrors the episode branch: live is passed and episode keeps
                            // PostedPick's default. media, permission and permissionSupplement
                            // match by label, but pickType matches by value. When two entries
                            // share a label, find returns the first in declaration order.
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
                },
                myListChannelContents = channels.map { channel ->
                    MyListChannelContent(
                        id = channel.id,
                        title = channel.name,
                        iconUrl = channel.iconUrl
                    )
                }
            )
        }
    }
}
