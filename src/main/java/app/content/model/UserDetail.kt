/*
 * Extends User with a signature, a bio and a blocked flag; the three shared fields override User's
 * and are passed to its constructor.
 */
package app.content.model

import com.braterio.smash.model.User

data class UserDetail(
    override val id: Long,
    override val nickname: String,
    override val thumbnailUrl: String,
    val signature: String,
    val bio: String,
    val isBlocked: Boolean
) : User(id, nickname, thumbnailUrl)
