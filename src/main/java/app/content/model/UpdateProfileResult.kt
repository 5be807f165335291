/*
 * Carries the thumbnail URL returned after a profile update.
 */
package app.content.model

data class UpdateProfileResult(
    val thumbnailUrl: String
)
