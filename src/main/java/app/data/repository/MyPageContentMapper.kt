/*
 * Turns the my-page response into one MyPageContent made of the user's profile, the list of picks
 * and the channel list. Picks go through a mapNotNull that keeps only episode and live items whose
 * nested content is present. Each string code in a kept pick resolves to an enum entry or to a
 * fixed fallback. The author fields of every kept pick come from UserPref and not from the
 * response's user block, so they show whatever profile was last stored there, for example by
 * SaveUserDetailAction. The object holds no state of its own beyond the four fallback constants.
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
import com.braterio.smash.data.api.response.MyPageMyUserContentResponse
import com.braterio.smash.data.api.response.PickDetailItemResponse
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick
import com.braterio.smash.pref.UserPref

object MyPageContentMapper : (MyPageMyUserContentResponse) -> MyPageContent {
    /**
     * These are the fallbacks used when a code in the response matches no enum entry. Each lookup
     * scans the entries in declaration order and takes the first match, so an unknown code gives
     * the fallback instead of an error.
     */
    private val defaultProhibition = ProhibitionType.NONE
    private val defaultPermission = PickMediaKind.DENY
    private val defaultMedia = PickMedia.IMAGE
    private val defaultPickType = ContentType2.EPISODE

    override fun invoke(response: MyPageMyUserContentResponse): MyPageContent {
        // isBlocked is always false here, whatever the response holds.
        val user = response.user.let {
            UserDetail(
                id = it.id,
                nickname = it.nickName,
                thumbnailUrl = it.avatarUrl,
                signature = it.signature,
                bio = it.bio,
                isBlocked = false
            )
        }
        // The pick list may come out shorter than the response's list but keeps its order. For
        // example, an episode item with its episode, a live item whose live is null and an item of
        // any other subtype yield a single PostedPick.
        val picks = response.picks.mapNotNull {
            when(it) {
                is PickDetailItemResponse.EpisodePickDetailItemResponse -> {
                    // return@mapNotNull leaves only the lambda for this item, so a missing episode
                    // drops this one pick while the loop goes on.
                    val episode = it.episode?.let { item ->
                        PickedEpisode(
                            id = item.id,
                            title = item.title,
                            thumbnailImageUrl = item.thumbnailImageUrl,
                            seriesId = item.seriesId,
                            seriesTitle = item.seriesTitle,
                            isPublic = item.isPublic,
                            channelId = item.channelId,
                            channelName = item.channelName,
                            channelIconImageUrl = item.channelIconImageUrl
                        )
                    } ?: return@mapNotNull null


                    // pickType is matched on value, while media, permission and
                    // permissionSupplement are matched on label. A media code equal to no
                    // PickMedia label gives IMAGE, and an unmatched permission gives DENY.
                    PostedPick(
                        id = it.id,
                        comment = it.comment,
                        thumbnailImageUrl = it.thumbnailImageUrl,
                        streamingUrl = it.streamingUrl,
                        postedAt = it.postedAt,
                        pickType = ContentType2.values().find { type ->
                            type.value == it.pickType
                        } ?: defaultPickType,
                        media = PickMedia.values().find { type ->
                            type.label == it.media
                        } ?: defaultMedia,
                        permission = PickMediaKind.values().find { type ->
                            type.label == it.permission
                        } ?: defaultPermission,
                        permissionSupplement = ProhibitionType.values().find {type ->
                            type.label == it.permissionSupplement
                        } ?: defaultProhibition,
                        shareText = it.shareText,
                        userId = UserPref.instance.userId,
                        userNickname = UserPref.instance.nickname,
                        userThumbnailUrl = UserPref.instance.thumbnailUrl,
                        episode = episode,
                    )
                }
                is PickDetailItemResponse.LivePickDetailItemResponse -> {
                    // The same drop rule as in the episode branch applies here: without a live
                    // object the item is skipped.
                    val live = it.live?.let { item ->
                        PickedLive(
                            id = item.id,
                            name = item.name,
                            thumbnailImageUrl = item.thumbnailImageUrl,
                            isPublic = item.isPublic,
                            liveInfoId = item.liveInfoId,
                            channelId = item.channelId,
                            channelName = item.channelName,
                            channelIconImageUrl = item.channelIconImageUrl
                        )
                    } ?: return@mapNotNull null


                    // This is built like the episode branch, with identical lookups and fallbacks,
                    // but it carries live instead of episode. A change to one branch needs the
                    // same change here and in PickResponseMapper.
                    PostedPick(
                        id = it.id,
                        comment = it.comment,
                        thumbnailImageUrl = it.thumbnailImageUrl,
                        streamingUrl = it.streamingUrl,
                        postedAt = it.postedAt,
                        pickType = ContentType2.values().find { type ->
                            type.value == it.pickType
                        } ?: defaultPickType,
                        media = PickMedia.values().find { type ->
                            type.label == it.media
                        } ?: defaultMedia,
                        permission = PickMediaKind.values().find { type ->
                            type.label == it.permission
                        } ?: defaultPermission,
                        permissionSupplement = ProhibitionType.values().find {type ->
                            type.label == it.permissionSupplement
                        } ?: defaultProhibition,
                        shareText = it.shareText,
                        userId = UserPref.instance.userId,
                        userNickname = UserPref.instance.nickname,
                        userThumbnailUrl = UserPref.instance.thumbnailUrl,
                        live = live,
                    )
                }
                else -> null
            }
        }
        // Channels map one to one with none dropped, and name is renamed to title.
        val channels = response.channels.map {
            MyListChannelContent(
                id = it.id,
                title = it.name,
                iconUrl = it.iconUrl
            )
        }

        return MyPageContent(
            userDetail = user,
            picks = picks,
            myListChannelContents = channels
        )
    }
}
