/*
 * A channel entry in content lists that hands its id, header URL and new flag to Content.
 */
package app.content.model

data class ChannelContent(
    override val id: Long,
    override val headerUrl: String,
    override val isNew: Boolean
) : Content(id, headerUrl, isNew)
