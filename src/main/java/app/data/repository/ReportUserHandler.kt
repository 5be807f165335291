/*
 * Maps a user report status to Unit, discarding its contents.
 */
package app.data.repository

import com.braterio.smash.data.api.response.Status

object ReportUserHandler : (Status) -> Unit {
    override fun invoke(status: Status) { }
}
