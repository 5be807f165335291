/*
 * Carries the comment string returned after updating a pick.
 */
package app.content.model

data class UpdatePickResult(
    val comment: String
)
