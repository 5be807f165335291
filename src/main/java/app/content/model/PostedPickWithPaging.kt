/*
 * Pairs one page of posted picks with whether another page follows.
 */
package app.content.model

import com.braterio.smash.model.PostedPick

data class PostedPickWithPaging(
    val hasNext: Boolean,
    val picks: List<PostedPick>
)
