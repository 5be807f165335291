/*
 * Handles report reasons and report submissions by combining the API with a local report-reason
 * store. Reasons are fetched remotely and saved locally, and observers read them only from the
 * local store through LiveData. Each report call is sent to the API and converted to a Resource of
 * Unit by a handler that ignores the response content.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.api.ApiService
import app.content.model.ReportReason
import app.content.model.Resource
import app.data.repository2.ReportReasonRepository
import app.ui.callbacks.toResource

class ReportRepositoryImpl(
    private val api: ApiService,
    private val reportReasonDatabase: ReportReasonRepository
) : ReportRepository {

    /**
     * Despite its name, this downloads report reasons rather than clearing anything. The Resource
     * it returns carries no reasons, so callers should read them through observeReports.
     */
    override suspend fun clearReports(): Resource<Unit> {
        val response = api.getReportReasons()
        // cache the fetched reasons locally before returning the result
        if (response.isSuccessful) {
            // Nothing is saved when the request fails or the body is null, so the previous local
            // data stays in place.
            response.body()?.let { body ->
                reportReasonDatabase.save(body.reasons)
            }
        }
        return response.toResource(ReportReasonsMapper)
    }

    override suspend fun observeReports(): LiveData<List<ReportReason>> {
        // One mapper instance is created per call, and its apply method then converts every list
        // the store emits.
        return reportReasonDatabase.observeAll().map(ReportReasonListMapper()::apply)
    }

    override suspend fun reportUser(userId: Long, reasonId: Long): Resource<Unit> {
        return api.reportUser(id = userId, reasonId = reasonId)
            .toResource(ReportUserHandler)
    }

    override suspend fun reportComment(commentId: String, reasonId: Long): Resource<Unit> {
        return api.reportLiveComment(uuid = commentId, reasonId = reasonId)
            .toResource(ReportLiveCommentHandler)
    }

    override suspend fun reportPick(pickId: Long, reasonId: Long): Resource<Unit> {
        return api.reportPick(id = pickId, reasonId = reasonId)
            .toResource(ReportPickHandler)
    }

}
