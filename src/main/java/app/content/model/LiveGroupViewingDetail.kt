/*
 * Detail of one group viewing with invite, share, room and comment data; it does not implement
 * Content2.
 */
package app.content.model

import com.braterio.smash.model.GroupViewingOwner

data class LiveGroupViewingDetail(
    val id: Long,
    val inviteKey: String,
    val shareText: String,
    val owner: GroupViewingOwner,
    val gvRoom: String,
    val onlineUserBadge: String,
    val isAlone: Boolean,
    val hasNextComments: Boolean,
    val quickComments: List<QuickComment>,
    val liveComments: List<LiveComment>,
)
