/*
 * Describes one posted pick: the PickItem fields, the poster's id, nickname and thumbnail, and an
 * optional episode or live it refers to. writeToParcel writes it into a Parcel field by field, and
 * CREATOR reads it back in the identical order. The derived properties choose between episode and
 * live by pickType. When the matching object is absent they fall back to an empty string or 0, so
 * they never return null.
 */
package com.braterio.smash.model

import android.os.Parcel
import android.os.Parcelable
import app.content.model.PickItem
import app.content.model.PickMediaKind
import app.content.model.ContentType2 as PickType
import app.content.model.PickedEpisode
import app.content.model.PickedLive
import app.content.model.ProhibitionType
import app.content.model.ThumbnailSource
import java.util.Date

data class PostedPick(
    override val id: Long,
    override val comment: String?,
    override val thumbnailImageUrl: String,
    override val streamingUrl: String?,
    val postedAt: Date,
    val pickType: PickType,
    override val media: PickMedia,
    val permission: PickMediaKind,
    val permissionSupplement: ProhibitionType,
    override val shareText: String?,
    val userId: Long,
    val userNickname: String,
    val userThumbnailUrl: String,
    val episode: PickedEpisode? = null,
    val live: PickedLive? = null
): PickItem(id, comment, thumbnailImageUrl, streamingUrl, postedAt, pickType, media, permission, permissionSupplement, shareText), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        parcel.writeLong(id)
        parcel.writeString(comment)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(streamingUrl)
        // The Date goes through Java serialization, so the reader must cast readSerializable back
        // to Date.
        parcel.writeSerializable(postedAt)
        // Enums travel as their constant names and are restored with valueOf, which throws for a
        // name the reading side's enum lacks.
        parcel.writeString(pickType.name)
        parcel.writeString(media.name)
        parcel.writeString(permission.name)
        parcel.writeString(permissionSupplement.name)
        parcel.writeString(shareText)
        parcel.writeLong(userId)
        parcel.writeString(userNickname)
        parcel.writeString(userThumbnailUrl)
        // Each nullable nested object is preceded by a presence flag: 0 for absent, 1 for present.
        // createFromParcel reads the flag before deciding whether to call the nested CREATOR.
        if (episode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            episode.writeToParcel(parcel, flags)
        }
        if (live == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            live.writeToParcel(parcel, flags)
        }
    }

    /**
     * The pick's type under the name PickItem takes it by (contentType), as the viewer's Java
     * listeners read it.
     */
    @JvmField
    val contentType: PickType = pickType

    /**
     * Reads from episode for EPISODE picks and from live for LIVE picks, ignoring the other even
     * if it is set. A LIVE pick whose live is null yields an empty string.
     */
    val channelIconImageUrl: String
        get() = when (pickType) {
            PickType.EPISODE -> episode?.channelIconImageUrl ?: ""
            PickType.LIVE -> live?.channelIconImageUrl ?: ""
        }

    /**
     * Uses the same selection by pickType, giving 0 when the matching object is missing.
     */
    val liveOrEpisodeId: Long
        get() = when (pickType) {
            PickType.EPISODE -> episode?.id ?: 0L
            PickType.LIVE -> live?.id ?: 0L
        }

    // Which thumbnail the viewer may see depends on the pick's permission.
    val permissionInfo: ThumbnailSource
        get() = when (permission) {
            // With IMAGE permission only the still image is offered, even when the pick's media is
            // a video.
            PickMediaKind.IMAGE -> ThumbnailSource.Image(thumbnailImageUrl)
            PickMediaKind.VIDEO -> when (media) {
                PickMedia.IMAGE -> ThumbnailSource.Image(thumbnailImageUrl)
                // A missing streamingUrl becomes an empty string. For example, permission VIDEO,
                // media VIDEO and streamingUrl null give Video(thumbnailImageUrl, "").
                PickMedia.VIDEO -> ThumbnailSource.Video(thumbnailImageUrl,
                                                                 streamingUrl ?: "")
            }
            // With DENY, the pick's own thumbnail is replaced by the episode's or live's
            // thumbnail, chosen by pickType.
            PickMediaKind.DENY -> when (pickType) {
                PickType.EPISODE -> ThumbnailSource.Image(
                    episode?.thumbnailImageUrl ?: "")
                PickType.LIVE -> ThumbnailSource.Image(live?.thumbnailImageUrl ?: "")
            }
        }

    /**
     * EPISODE picks give the series title and LIVE picks the channel name. description below pairs
     * with it, giving the episode title or the live's name.
     */
    val title: String
        get() = when (pickType) {
            PickType.EPISODE -> episode?.seriesTitle ?: ""
            PickType.LIVE -> live?.channelName ?: ""
        }

    val linkUrl: String
        get() = when (pickType) {
            PickType.EPISODE -> episode?.thumbnailImageUrl ?: ""
            PickType.LIVE -> live?.thumbnailImageUrl ?: ""
        }

    val description: String
        get() = when (pickType) {
            PickType.EPISODE -> episode?.title ?: ""
            PickType.LIVE -> live?.name ?: ""
        }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PostedPick> {

            override fun createFromParcel(parcel: Parcel): PostedPick {

                // Reads must follow writeToParcel's exact order and types; one mismatch shifts
                // every later field.
                val id = parcel.readLong()
                val comment = parcel.readString()
                // The !! turns a null, where writeToParcel wrote a non-null value, into an
                // immediate NullPointerException.
                val thumbnailImageUrl = parcel.readString()!!
                val streamingUrl = parcel.readString()
                val postedAt = parcel.readSerializable() as Date
                val pickType = PickType.valueOf(parcel.readString()!!)
                val media = PickMedia.valueOf(parcel.readString()!!)
                val permission = PickMediaKind.valueOf(parcel.readString()!!)
                val permissionSupplement = ProhibitionType.valueOf(parcel.readString()!!)
                val shareText = parcel.readString()
                val userId = parcel.readLong()
                val userNickname = parcel.readString()!!
                val userThumbnailUrl = parcel.readString()!!
                val episode = if (parcel.readInt() == 0) null else PickedEpisode.CREATOR.createFromParcel(parcel)
                val channel = if (parcel.readInt() == 0) null else PickedLive.CREATOR.createFromParcel(parcel)
                return PostedPick(id,
                                  comment,
                                  thumbnailImageUrl,
                                  streamingUrl,
                                  postedAt,
                                  pickType,
                                  media,
                                  permission,
                                  permissionSupplement,
                                  shareText,
                                  userId,
                                  userNickname,
                                  userThumbnailUrl,
                                  episode,
                                  channel)
            }

            override fun newArray(size: Int): Array<PostedPick?> {
                return arrayOfNulls(size)
            }
        }
    }
}
