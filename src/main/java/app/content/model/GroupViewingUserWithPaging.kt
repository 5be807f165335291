/*
 * Pairs one page of group viewing users with whether another page follows.
 */
package app.content.model

import com.braterio.smash.model.GroupViewingUser

data class GroupViewingUserWithPaging(
    val hasNext: Boolean,
    val users: List<GroupViewingUser>
)
