package app.content.model

import java.io.Serializable

/**
 * Only the timestamp, title and subtitle are kept; getters are open so subclasses can override
 * them.
 */
sealed class Record(
    private val timestamp: Long,
    private val title: String,
    flag: Boolean,
    label: String,
    private val subtitle: String
) : Serializable {
    open fun getTimestamp(): Long = timestamp
    open fun getTitle(): String = title
    open fun getSubtitle(): String = subtitle
}
