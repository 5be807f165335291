/*
 * Enumerates content kinds, with NONE available when no kind applies.
 */
package app.content.model

enum class ContentType {
    NONE, EPISODE, LIVE
}
