/*
 * A User in a group viewing that adds a nullable groupViewingUserId, kept apart from the user id.
 */
package com.braterio.smash.model

data class GroupViewingUser(
    override val id: Long,
    override val nickname: String,
    override val thumbnailUrl: String,
    val groupViewingUserId: Long?) : User(id, nickname, thumbnailUrl)
