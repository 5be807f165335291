/*
 * Base for serializable users: isCurrentUser compares the id with the stored current-user id on
 * every read, and nicknames can be shortened for display.
 */
package com.braterio.smash.model

import com.braterio.smash.pref.UserPref
import java.io.Serializable

abstract class User(
    open val id: Long,
    open val nickname: String,
    open val thumbnailUrl: String
) : Serializable {
    val isCurrentUser: Boolean
        get() = id == UserPref.userId

    /**
     * The same value as id, under the name most screens read.
     */
    val userId: Long
        get() = id

    /**
     * ニックネームを指定した長さで切り詰め、超えた場合は"..."を付ける
     */
    fun truncateNickname(length: Int): String {
        val owner = this
        // For example, "abcdef" with length 3 gives "abc...", while a nickname of exactly length
        // characters comes back unchanged.
        return if (owner.nickname.length > length) owner.nickname.subSequence(0, length).toString() + "..." else owner.nickname
    }
}
