/*
 * Turns one page of picks into UserPickContent, passing the hasNext flag through untouched and
 * mapping each pick item as MyPageContentMapper does. Only episode and live items with their
 * nested content present survive. Each code string resolves to an enum entry or to a fixed
 * fallback, and the author fields come from UserPref instead of the response. A null pick list
 * yields an empty list rather than an error, so callers always get a list.
 */
package app.data.repository

import app.content.model.ContentType2
import app.content.model.PickMediaKind
import app.content.model.PickedEpisode
import app.content.model.PickedLive
import app.content.model.ProhibitionType
import app.content.model.UserPickContent
import com.braterio.smash.data.api.response.PickDetailItemResponse
import com.braterio.smash.data.api.response.PickResponse
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick
import com.braterio.smash.pref.UserPref

object PickResponseMapper : (PickResponse) -> UserPickContent {
    /**
     * These are the same fallbacks as in MyPageContentMapper; changing one set without the other
     * makes the two mappers resolve the same code differently.
     */
    private val defaultProhibition = ProhibitionType.NONE
    private val defaultPermission = PickMediaKind.DENY
    private val defaultMedia = PickMedia.IMAGE
    private val defaultPickType = ContentType2.EPISODE

    override fun invoke(response: PickResponse): UserPickContent {
        // hasNext is copied as is, so paging rests on the server's flag and not on how many picks
        // survived the filter. A page whose items are all dropped can still report more pages.
        return UserPickContent(
            hasNext = response.hasNext,
            picks = response.picks?.mapNotNull {
                // Any subtype other than episode or live becomes null and is dropped, so a new
                // subtype needs a branch here before it can appear.
                when(it) {
                    is PickDetailItemResponse.EpisodePickDetailItemResponse -> {
                        // A missing episode ends only this item's lambda through
                        // return@mapNotNull, so that pick is dropped while the rest of the page is
                        // kept.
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


                        // Author id, nickname and thumbnail are read from UserPref for every pick.
                        // As a result, every pick on the page carries the same author: the profile
                        // stored in UserPref at mapping time.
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
                        // Live items follow the same drop rule: a null live skips the pick.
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


                        // The lookups mirror the episode branch. For example, a
                        // permissionSupplement code matching no ProhibitionType label becomes
                        // NONE, and a pickType matching no ContentType2 value becomes EPISODE.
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
            } ?: emptyList()
        )
    }
}
