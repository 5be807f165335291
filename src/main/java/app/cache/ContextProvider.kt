/*
 * Holds one process-wide Context, set by assignment; reading context before any assignment throws
 * IllegalStateException instead of returning null.
 */
package app.cache

import android.content.Context

internal object ContextProvider : ContextSource {
    var contextOrNull: Context? = null

    override var context: Context
        get() = contextOrNull ?: throw IllegalStateException("ContextProvider has not been initialized.")
        set(value) {
            contextOrNull = value
        }
}
