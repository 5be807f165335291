/*
 * Group viewing content item; isEntered defaults to false when not given.
 */
package app.content.model

import com.braterio.smash.model.GroupViewingOwner

data class LiveGroupViewing(
    val id: Long,
    val owner: GroupViewingOwner,
    val userCount: Int,
    val isEntered: Boolean = false,
) : Content2
