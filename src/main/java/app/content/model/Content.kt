/*
 * Sealed base that holds the id, header URL and new flag shared by every content item.
 */
package app.content.model

sealed class Content(
    open val id: Long,
    open val headerUrl: String,
    open val isNew: Boolean
) : Content2
