/*
 * A preset comment: an integer id with its text.
 */
package app.content.model

data class QuickComment(
    val id: Int,
    val text: String
)
