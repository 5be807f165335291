package app.content.model

import com.braterio.smash.model.PickMedia
import java.util.Date

// date, contentType, kind and prohibitionType are accepted but not stored here
abstract class PickItem(
    open val id: Long,
    open val comment: String?,
    open val thumbnailImageUrl: String,
    open val streamingUrl: String?,
    date: Date,
    contentType: ContentType2,
    open val media: PickMedia,
    kind: PickMediaKind,
    prohibitionType: ProhibitionType,
    open val shareText: String?,
)
