/*
 * Holds one live comment with its post type and author summary; ng defaults to false.
 */
package app.content.model

import com.braterio.smash.model.UserSummary

data class LiveComment(
    val id: Long,
    val postType: PostType,
    val uuid: String,
    val text: String,
    val user: UserSummary,
    val ng: Boolean = false,
)
