/*
 * Maps a pick report status to Unit, discarding its contents.
 */
package app.data.repository

import com.braterio.smash.data.api.response.Status

object ReportPickHandler : (Status) -> Unit {
    override fun invoke(status: Status) { }
}
