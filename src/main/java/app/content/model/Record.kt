package app.content.model

import java.io.Serializable

/**
 * timestamp reads the id and subtitle the background image url; all are open so subclasses can
 * override them.
 */
abstract class Record(
    open val id: Long,
    open val title: String,
    open val isFree: Boolean,
    open val channelCoverImageUrl: String,
    open val channelBackgroundImageUrl: String
) : Serializable {
    open val timestamp: Long get() = id
    open val subtitle: String get() = channelBackgroundImageUrl
}
