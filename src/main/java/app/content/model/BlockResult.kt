/*
 * Pairs a user id with whether that user is blocked.
 */
package app.content.model

data class BlockResult(
    val userId: Long,
    val isBlock: Boolean
)
