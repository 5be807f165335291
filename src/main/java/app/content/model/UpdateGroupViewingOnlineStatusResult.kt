/*
 * Wraps the online-user badge string returned after an online status update.
 */
package app.content.model

data class UpdateGroupViewingOnlineStatusResult(
    val onlineUserBadge: String,
)
