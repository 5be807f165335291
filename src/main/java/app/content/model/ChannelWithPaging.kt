/*
 * Pairs one page of channel contents with a hasNext flag for paging.
 */
package app.content.model

data class ChannelWithPaging(
    val hasNext: Boolean,
    val channels: List<Content>,
)
