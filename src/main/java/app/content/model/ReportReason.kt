/*
 * A report reason, with its numeric id and name.
 */
package app.content.model

data class ReportReason(
    val id: Long,
    val name: String,
)
