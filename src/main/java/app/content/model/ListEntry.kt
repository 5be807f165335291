package app.content.model

import androidx.annotation.StringRes

/**
 * Contract for list entries with an optional order and a key.
 */
interface ListEntry {
    val order: Int?
    val key: String

    /**
     * title is an Android string resource ID, not display text.
     */
    @get:StringRes
    val title: Int
}
