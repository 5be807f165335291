/*
 * Holds one channel's display text, image URLs, broadcast cycle and two flags about adding it to
 * my list.
 */
package app.content.model

data class ChannelDetail(
    val id: Long,
    val title: String,
    val description: String,
    val shareText: String,
    val headerUrl: String,
    val iconUrl: String,
    val broadcastCycle: String,
    val enableToAddMyList: Boolean,
    val isAddMyList: Boolean,
)
