package app.content.model

import com.braterio.smash.model.GroupViewingOwner
import com.braterio.smash.model.GroupViewingUser
import com.braterio.smash.pref.UserPref

/**
 * resolvedOwner is declared in the body, so equals, hashCode and toString ignore it.
 */
data class LiveOwnerGroupViewing(
    val id: Long,
    val inviteKey: String,
    val shareText: String,
    val owner: GroupViewingOwner,
    val hasGvUserNext: Boolean,
    val groupViewingUsers: List<GroupViewingUser>,
    val hasOtherGvNext: Boolean,
    val groupViewings: List<LiveGroupViewing>,
) {
    // The given owner is kept only when id is 0 and the owner has an id; otherwise the stored user's profile is used.
    val resolvedOwner: GroupViewingOwner =
        if (id != 0L || owner.id == 0L) {
            // Read from UserPref once at construction; later preference changes are not reflected
            // here.
            GroupViewingOwner(
                id = UserPref.instance.userId,
                nickname = UserPref.instance.nickname,
                thumbnailUrl = UserPref.instance.thumbnailUrl,
            )
        } else {
            owner
        }
}
