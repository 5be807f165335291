/*
 * Turns an episode pick-comments response into a PostedPickWithPaging. Each pick DTO becomes a
 * PostedPick with a nested PickedEpisode, and string fields are matched to enums by private
 * companion lookups. Paging is carried only as the response's hasNext flag.
 */
package app.data.repository

import app.content.model.ContentType2
import app.content.model.PickMediaKind
import app.content.model.PickedEpisode
import app.content.model.PostedPickWithPaging
import app.content.model.ProhibitionType
import com.braterio.smash.data.api.response.EpisodePickCommentsResponse
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick

/**
 * Maps EpisodePickCommentsResponse (data layer) to PostedPickWithPaging (content model layer)
 */
object PickCommentsMapper {
    fun map(response: EpisodePickCommentsResponse): PostedPickWithPaging {
        // Picks are mapped one to one in response order. An enum string that matches no entry
        // falls back to a fixed default: pickType becomes EPISODE, media IMAGE, permission DENY
        // and permissionSupplement NONE. For example, a media label matching no PickMedia label is
        // treated as an image.
        val picks = response.picks.map { pickDto ->
            PostedPick(
                id = pickDto.id,
                comment = pickDto.comment,
                thumbnailImageUrl = pickDto.thumbnailImageUrl,
                streamingUrl = pickDto.streamingUrl,
                postedAt = pickDto.postedAt,
                pickType = ContentType2.fromValue(pickDto.pickType) ?: ContentType2.EPISODE,
                media = PickMedia.fromLabel(pickDto.media) ?: PickMedia.IMAGE,
                permission = PickMediaKind.fromLabel(pickDto.permission) ?: PickMediaKind.DENY,
                permissionSupplement = ProhibitionType.fromLabel(pickDto.permissionSupplement) ?: ProhibitionType.NONE,
                shareText = pickDto.shareText,
                userId = pickDto.userId,
                userNickname = pickDto.userNickName,
                userThumbnailUrl = pickDto.userAvatarUrl,
                episode = PickedEpisode(
                    id = pickDto.episode.id,
                    title = pickDto.episode.title,
                    thumbnailImageUrl = pickDto.episode.thumbnailImageUrl,
                    seriesId = pickDto.episode.seriesId,
                    seriesTitle = pickDto.episode.seriesTitle,
                    isPublic = pickDto.episode.isPublic,
                    channelId = pickDto.episode.channelId,
                    channelName = pickDto.episode.channelName,
                    channelIconImageUrl = pickDto.episode.channelIconImageUrl
                )
            )
        }

        // hasNext is copied unchanged, and no page number or cursor is derived here.
        return PostedPickWithPaging(
            hasNext = response.hasNext,
            picks = picks
        )
    }
}

/**
 * Each lookup compares with ==, so matching is case-sensitive. It returns the first enum entry
 * whose value or label equals the input, or null if none does.
 */
private fun ContentType2.Companion.fromValue(value: String) = ContentType2.values().firstOrNull { it.value == value }

private fun PickMedia.Companion.fromLabel(label: String) = PickMedia.values().firstOrNull { it.label == label }

private fun PickMediaKind.Companion.fromLabel(label: String) = PickMediaKind.values().firstOrNull { it.label == label }

private fun ProhibitionType.Companion.fromLabel(label: String) = ProhibitionType.values().firstOrNull { it.label == label }
