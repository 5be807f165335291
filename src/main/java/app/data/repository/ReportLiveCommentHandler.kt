/*
 * Maps a live-comment report status to Unit, discarding its contents.
 */
package app.data.repository

import com.braterio.smash.data.api.response.Status

object ReportLiveCommentHandler : (Status) -> Unit {
    override fun invoke(status: Status) { }
}
