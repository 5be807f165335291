/*
 * Holds one page of picks and whether another page follows.
 */
package app.content.model

data class PickWithPaging(
    val hasNext: Boolean,
    val picks: List<Pick>
)
