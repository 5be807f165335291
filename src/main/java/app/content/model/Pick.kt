/*
 * Describes one posted pick, forwarding every constructor value in the same order to PickItem;
 * postedAt, pickType, permission and permissionSupplement are plain properties here, not
 * overrides.
 */
package app.content.model

import com.braterio.smash.model.PickMedia
import java.util.Date

data class Pick(
    override val id: Long,
    override val comment: String?,
    override val thumbnailImageUrl: String,
    override val streamingUrl: String?,
    val postedAt: Date,
    val pickType: ContentType2,
    override val media: PickMedia,
    val permission: PickMediaKind,
    val permissionSupplement: ProhibitionType,
    override val shareText: String?
) : PickItem(
    id,
    comment,
    thumbnailImageUrl,
    streamingUrl,
    postedAt,
    pickType,
    media,
    permission,
    permissionSupplement,
    shareText,
)
