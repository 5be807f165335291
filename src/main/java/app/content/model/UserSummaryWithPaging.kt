/*
 * Pairs one page of user summaries with whether another page follows.
 */
package app.content.model

import com.braterio.smash.model.UserSummary

data class UserSummaryWithPaging(
    val hasNext: Boolean,
    val users: List<UserSummary>
)
