package app.content.model

/**
 * Holds a new group viewing's id, invite key and share text.
 */
data class CreatedGroupViewingResult(
    val id: Long,
    val inviteKey: String,
    val shareText: String
)
