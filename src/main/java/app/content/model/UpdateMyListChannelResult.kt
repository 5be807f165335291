/*
 * Reports a channel's id and whether it was added to my list.
 */
package app.content.model

data class UpdateMyListChannelResult(
    val channelId: Long,
    val isAddMyList: Boolean
)
