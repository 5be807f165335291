/*
 * Copies the user inside a ProfileResponse into a UserDetail field by field, renaming nickName to
 * nickname and avatarUrl to thumbnailUrl.
 */
package app.data.repository

import app.content.model.UserDetail
import com.braterio.smash.data.api.response.ProfileResponse

object ProfileMapper : (ProfileResponse) -> UserDetail {
    override fun invoke(response: ProfileResponse): UserDetail {
        val user = response.user
        return UserDetail(
            id = user.id,
            nickname = user.nickName,
            thumbnailUrl = user.avatarUrl,
            signature = user.signature,
            bio = user.bio,
            isBlocked = user.isBlocked
        )
    }
}
