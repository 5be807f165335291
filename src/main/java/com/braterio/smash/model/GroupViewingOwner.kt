/*
 * The owner of a group viewing is a User that overrides its three properties with its own
 * constructor values.
 */
package com.braterio.smash.model

data class GroupViewingOwner(
        override val id: Long,
        override val nickname: String,
        override val thumbnailUrl: String) : User(id, nickname, thumbnailUrl)
