/*
 * Maps a report-reason response to Unit, discarding its contents.
 */
package app.data.repository

object ReportReasonsMapper : (com.braterio.smash.data.api.response.ReportReasonResponse) -> Unit {
    override fun invoke(response: com.braterio.smash.data.api.response.ReportReasonResponse) { }
}
