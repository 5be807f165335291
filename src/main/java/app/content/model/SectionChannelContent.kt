/*
 * A channel entry tied to a section id that hands its shared fields to Content.
 */
package app.content.model

data class SectionChannelContent(
    override val id: Long,
    val sectionId: Long,
    override val headerUrl: String,
    override val isNew: Boolean
) : Content(id, headerUrl, isNew)
