package app.content.model

import com.braterio.smash.model.PickMedia
import java.util.Date

// date, contentType, kind and prohibitionType are accepted but not stored here
sealed class PickItem(
    open val pickId: Long,
    open val text: String,
    open val title: String,
    open val comment: String,
    date: Date,
    contentType: ContentType2,
    open val media: PickMedia,
    kind: PickMediaKind,
    prohibitionType: ProhibitionType,
    open val thumbnailUrl: String,
)
